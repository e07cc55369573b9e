/*
 * Supplies an AnsValueDAO: get() obtains the database from provideDbProvider and passes it to the
 * module's answer field DAO method. A null DAO throws in checkNotNullFromProvides; this factory
 * keeps no instance of its own.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.AnsValueDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideAnsFieldDaoFactory implements Provider<AnsValueDAO> {
  @Override
  public AnsValueDAO get() {
    return provideAnsFieldDao(provideDbProvider.get());
  }

  public static AnsValueDAO provideAnsFieldDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAnsFieldDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideAnsFieldDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
