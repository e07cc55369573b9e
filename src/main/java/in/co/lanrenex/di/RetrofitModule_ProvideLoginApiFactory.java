/*
 * Supplies the login ApiService with no dependencies: get() calls the module method on every call,
 * and a null result throws instead of being returned.
 */
package in.co.lanrenex.di;

import dagger.internal.Preconditions;

import in.co.lanrenex.data.network.ApiService;

import javax.inject.Provider;

public final class RetrofitModule_ProvideLoginApiFactory implements Provider<ApiService> {
  @Override
  public ApiService get() {
    return provideLoginApi();
  }

  public static ApiService provideLoginApi() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideLoginApi());
  }
}
