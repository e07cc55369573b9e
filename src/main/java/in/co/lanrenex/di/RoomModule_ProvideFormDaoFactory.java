/*
 * Supplies the FormDAO: get() takes the database from provideDbProvider and passes it to the
 * module method. A null result throws, and no DAO is stored between calls.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.FormDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideFormDaoFactory implements Provider<FormDAO> {
  @Override
  public FormDAO get() {
    return provideFormDao(provideDbProvider.get());
  }

  public static FormDAO provideFormDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideFormDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideFormDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
