/*
 * Declares one method that hands a MapSurveyActivity over for injection.
 */
package in.co.lanrenex.ui.survey.map;

public interface MapSurveyActivity_GeneratedInjector {
  void injectMapSurveyActivity(MapSurveyActivity mapSurveyActivity);
}
