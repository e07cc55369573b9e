/*
 * Supplies the SurAreaGeomDAO: each get() fetches the database from provideDbProvider and asks the
 * module for this DAO. A null DAO throws; the static method serves callers that already hold a
 * database.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.SurAreaGeomDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideSurAreaGeomDaoFactory implements Provider<SurAreaGeomDAO> {
  @Override
  public SurAreaGeomDAO get() {
    return provideSurAreaGeomDao(provideDbProvider.get());
  }

  public static SurAreaGeomDAO provideSurAreaGeomDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSurAreaGeomDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideSurAreaGeomDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
