/*
 * One static setter assigns the preference provider to SplashActivity's prefs field, without null
 * checks.
 */
package in.co.lanrenex.ui.start;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class SplashActivity_MembersInjector {
  public static void injectPrefs(SplashActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
