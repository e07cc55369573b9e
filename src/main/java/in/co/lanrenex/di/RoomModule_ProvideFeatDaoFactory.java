/*
 * Supplies the FeatDAO: each get() pulls the database from provideDbProvider and hands it to the
 * module method. A null DAO throws; the static form accepts a database without a provider.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.FeatDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideFeatDaoFactory implements Provider<FeatDAO> {
  @Override
  public FeatDAO get() {
    return provideFeatDao(provideDbProvider.get());
  }

  public static FeatDAO provideFeatDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideFeatDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideFeatDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
