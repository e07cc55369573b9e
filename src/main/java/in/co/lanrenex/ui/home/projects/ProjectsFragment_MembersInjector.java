/*
 * One static setter assigns the preference provider to ProjectsFragment's prefs field, without
 * null checks.
 */
package in.co.lanrenex.ui.home.projects;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class ProjectsFragment_MembersInjector {
  public static void injectPrefs(ProjectsFragment instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
