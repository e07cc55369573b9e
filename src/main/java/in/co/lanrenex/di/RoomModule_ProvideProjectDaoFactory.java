/*
 * Supplies the ProjDAO through the module's project DAO method: get() takes the database from
 * provideDbProvider and passes it on. A null result throws, and no DAO is stored between calls.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.ProjDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideProjectDaoFactory implements Provider<ProjDAO> {
  @Override
  public ProjDAO get() {
    return provideProjectDao(provideDbProvider.get());
  }

  public static ProjDAO provideProjectDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideProjectDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideProjectDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
