/*
 * Declares one method that hands a NoMapSurveyActivity over for injection.
 */
package in.co.lanrenex.ui.survey.nomap;

public interface NoMapSurveyActivity_GeneratedInjector {
  void injectNoMapSurveyActivity(NoMapSurveyActivity noMapSurveyActivity);
}
