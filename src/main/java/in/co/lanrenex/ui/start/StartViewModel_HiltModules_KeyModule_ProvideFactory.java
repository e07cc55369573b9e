/*
 * Exposes KeyModule's String as a Provider; get() delegates to the static provide(), which throws
 * NullPointerException if that String is null.
 */
package in.co.lanrenex.ui.start;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartViewModel_HiltModules.KeyModule.provide());
  }
}
