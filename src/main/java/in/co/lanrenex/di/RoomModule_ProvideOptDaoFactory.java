/*
 * Supplies the OptDAO: each get() fetches the database from provideDbProvider and asks the module
 * for this DAO. A null DAO throws; the static method takes a database directly.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.OptDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideOptDaoFactory implements Provider<OptDAO> {
  @Override
  public OptDAO get() {
    return provideOptDao(provideDbProvider.get());
  }

  public static OptDAO provideOptDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideOptDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideOptDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
