/*
 * Supplies the SurAreaGeomAttrDAO: get() takes the database from provideDbProvider and passes it
 * to the module method. A null result throws instead of being returned, and whether calls share
 * one database depends on that provider.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideSurAreaGeomAttrDaoFactory implements Provider<SurAreaGeomAttrDAO> {
  @Override
  public SurAreaGeomAttrDAO get() {
    return provideSurAreaGeomAttrDao(provideDbProvider.get());
  }

  public static SurAreaGeomAttrDAO provideSurAreaGeomAttrDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSurAreaGeomAttrDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideSurAreaGeomAttrDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
