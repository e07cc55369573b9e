/*
 * One static setter assigns the preference provider to NotificationFragment's prefs field, with no
 * null check.
 */
package in.co.lanrenex.ui.home.notifications;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class NotificationFragment_MembersInjector {
  public static void injectPrefs(NotificationFragment instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
