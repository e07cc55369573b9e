/*
 * One static setter assigns the preference provider to HomeActivity's prefs field, without null
 * checks.
 */
package in.co.lanrenex.ui.home;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class HomeActivity_MembersInjector {
  public static void injectPrefs(HomeActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
