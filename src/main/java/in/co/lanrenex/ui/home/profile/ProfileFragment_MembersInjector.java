/*
 * One static setter assigns the preference provider to ProfileFragment's prefs field, without null
 * checks.
 */
package in.co.lanrenex.ui.home.profile;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class ProfileFragment_MembersInjector {
  public static void injectPrefs(ProfileFragment instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
