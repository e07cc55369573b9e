/*
 * Supplies the ShpDAO: get() takes the database from provideDbProvider and passes it to the module
 * method. A null result throws, and nothing is cached between calls here.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.ShpDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideShpDaoFactory implements Provider<ShpDAO> {
  @Override
  public ShpDAO get() {
    return provideShpDao(provideDbProvider.get());
  }

  public static ShpDAO provideShpDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideShpDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideShpDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
