/*
 * Writes the supplied PreferenceProvider straight into an existing QuestionnaireActivity's prefs
 * field, which must be accessible from this package.
 */
package in.co.lanrenex.ui.survey.questionnaire;

import in.co.lanrenex.data.provider.PreferenceProvider;

public final class QuestionnaireActivity_MembersInjector {
  public static void injectPrefs(QuestionnaireActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
