/*
 * Supplies the ApiService from the module's JSON API method: get() asks provideContextProvider for
 * a context on each call and passes it on. A null return from the module throws in
 * checkNotNullFromProvides instead of reaching the caller.
 */
package in.co.lanrenex.di;

import android.content.Context;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.network.ApiService;

import javax.inject.Provider;

public final class RetrofitModule_ProvideJsonApiFactory implements Provider<ApiService> {
  @Override
  public ApiService get() {
    return provideJsonApi(provideContextProvider.get());
  }

  public static ApiService provideJsonApi(Context app) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE
        .provideJsonApi(app));
  }

  private final Provider<Context> provideContextProvider;

  public RetrofitModule_ProvideJsonApiFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }
}
