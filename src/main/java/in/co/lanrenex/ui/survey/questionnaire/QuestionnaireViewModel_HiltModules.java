/*
 * Provides the map key Hilt uses to find QuestionnaireViewModel; provide returns a constant and
 * keeps no state.
 */
package in.co.lanrenex.ui.survey.questionnaire;

public final class QuestionnaireViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      // A string literal, so it does not follow renames or moves of the class.
      return "in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel";
    }
  }
}
