/*
 * Supplies the AppDatabase built by the module from a context taken from provideContextProvider on
 * each get(). No instance is cached here, so each get() runs the module method again; a null
 * result throws.
 */
package in.co.lanrenex.di;

import android.content.Context;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.db.AppDatabase;

import javax.inject.Provider;

public final class RoomModule_ProvideDatabaseFactory implements Provider<AppDatabase> {
  @Override
  public AppDatabase get() {
    return provideDatabase(provideContextProvider.get());
  }

  public static AppDatabase provideDatabase(Context app) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideDatabase(app));
  }

  private final Provider<Context> provideContextProvider;

  public RoomModule_ProvideDatabaseFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }
}
