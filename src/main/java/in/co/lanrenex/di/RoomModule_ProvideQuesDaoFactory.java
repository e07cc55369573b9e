/*
 * Supplies the QuesDAO: each get() fetches the database from provideDbProvider and asks the module
 * for this DAO. A null DAO throws; the static method takes a database directly.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.QuesDAO;

import javax.inject.Provider;

public final class RoomModule_ProvideQuesDaoFactory implements Provider<QuesDAO> {
  @Override
  public QuesDAO get() {
    return provideQuesDao(provideDbProvider.get());
  }

  public static QuesDAO provideQuesDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideQuesDao(db));
  }

  private final Provider<AppDatabase> provideDbProvider;

  public RoomModule_ProvideQuesDaoFactory(Provider<AppDatabase> provideDbProvider) {
    this.provideDbProvider = provideDbProvider;
  }
}
