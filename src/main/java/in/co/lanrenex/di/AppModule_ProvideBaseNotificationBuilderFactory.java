/*
 * Supplies a notification builder for injection: get() fetches a context from appProvider on every
 * call and passes it to the module method. The static method serves direct callers, and a null
 * result throws instead of being returned.
 */
package in.co.lanrenex.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBaseNotificationBuilderFactory implements Provider<NotificationCompat.Builder> {
  @Override
  public NotificationCompat.Builder get() {
    return provideBaseNotificationBuilder(appProvider.get());
  }

  public static NotificationCompat.Builder provideBaseNotificationBuilder(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseNotificationBuilder(app));
  }

  private final Provider<Context> appProvider;

  public AppModule_ProvideBaseNotificationBuilderFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }
}
