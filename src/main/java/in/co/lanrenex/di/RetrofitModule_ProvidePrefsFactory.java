/*
 * Supplies a PreferenceProvider for injection: each get() takes a context from
 * provideContextProvider and hands it to the module's prefs method. Nothing is cached here, so any
 * sharing of one instance comes from the module; a null result throws.
 */
package in.co.lanrenex.di;

import android.content.Context;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.provider.PreferenceProvider;

import javax.inject.Provider;

public final class RetrofitModule_ProvidePrefsFactory implements Provider<PreferenceProvider> {
  @Override
  public PreferenceProvider get() {
    return providePrefs(provideContextProvider.get());
  }

  public static PreferenceProvider providePrefs(Context app) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE
        .providePrefs(app));
  }

  private final Provider<Context> provideContextProvider;

  public RetrofitModule_ProvidePrefsFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }
}
