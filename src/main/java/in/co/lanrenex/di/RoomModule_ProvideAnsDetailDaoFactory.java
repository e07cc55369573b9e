/*
 * Supplies the AnsDetailDAO: get() takes the database from provideDbProvider and asks the module
 * for its DAO, and a null result throws. Whether calls share one database is decided by that
 * provider, not here.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.AnsDetailDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideAnsDetailDaoFactory implements Provider<AnsDetailDAO> {
  @Override
  public AnsDetailDAO get() {
    return provideAnsDetailDao(provideDbProvider.get());
  }

  public static AnsDetailDAO provideAnsDetailDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAnsDetailDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideAnsDetailDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
