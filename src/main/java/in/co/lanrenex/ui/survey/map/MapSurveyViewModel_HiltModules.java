/*
 * Gives Hilt the fixed string key for MapSurveyViewModel; KeyModule.provide returns that constant
 * and keeps no state.
 */
package in.co.lanrenex.ui.survey.map;

public final class MapSurveyViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Must equal MapSurveyViewModel's fully qualified class name, because Hilt matches ViewModels by
     * this key.
     */
    public static String provide() {
      return "in.co.lanrenex.ui.survey.map.MapSurveyViewModel";
    }
  }
}
