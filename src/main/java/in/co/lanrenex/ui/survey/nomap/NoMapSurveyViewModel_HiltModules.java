/*
 * Gives Hilt the key that ties NoMapSurveyViewModel into its ViewModel map; provide returns one
 * constant string and keeps no state.
 */
package in.co.lanrenex.ui.survey.nomap;

public final class NoMapSurveyViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Must equal NoMapSurveyViewModel's fully qualified class name, because Hilt matches ViewModels
     * by this key.
     */
    public static String provide() {
      return "in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel";
    }
  }
}
