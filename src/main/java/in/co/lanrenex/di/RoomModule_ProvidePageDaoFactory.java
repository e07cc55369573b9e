/*
 * Supplies the PageDAO: get() pulls the database from provideDbProvider and hands it to the module
 * method. A null result throws, and nothing is kept between calls here.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.PageDAO;

import javax.inject.Provider;

public final class RoomModule_ProvidePageDaoFactory implements Provider<PageDAO> {
  @Override
  public PageDAO get() {
    return providePageDao(provideDbProvider.get());
  }

  public static PageDAO providePageDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.providePageDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvidePageDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
