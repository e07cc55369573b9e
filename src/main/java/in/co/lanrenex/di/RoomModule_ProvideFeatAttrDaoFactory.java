/*
 * Supplies the FeatAttrDAO: get() fetches the database from provideDbProvider and asks the module
 * for this DAO. A null result throws, and the static method lets callers pass a database directly.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.FeatAttrDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideFeatAttrDaoFactory implements Provider<FeatAttrDAO> {
  @Override
  public FeatAttrDAO get() {
    return provideFeatAttrDao(provideDbProvider.get());
  }

  public static FeatAttrDAO provideFeatAttrDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideFeatAttrDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideFeatAttrDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
