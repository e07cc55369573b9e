/*
 * Declares the one method through which a QuestionnaireActivity receives its injected
 * dependencies.
 */
package in.co.lanrenex.ui.survey.questionnaire;

public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}
