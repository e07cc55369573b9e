/*
 * Supplies the SurAreaDAO: each get() pulls the database from provideDbProvider and hands it to
 * the module method. A null DAO throws in checkNotNullFromProvides; the static form takes a
 * database directly.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.SurAreaDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideSurAreaDaoFactory implements Provider<SurAreaDAO> {
  @Override
  public SurAreaDAO get() {
    return provideSurAreaDao(provideDbProvider.get());
  }

  public static SurAreaDAO provideSurAreaDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSurAreaDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideSurAreaDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
