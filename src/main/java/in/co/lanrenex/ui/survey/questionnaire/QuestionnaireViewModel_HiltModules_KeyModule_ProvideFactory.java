/*
 * Supplies the String returned by KeyModule.provide; get simply delegates to the static provide.
 */
package in.co.lanrenex.ui.survey.questionnaire;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(QuestionnaireViewModel_HiltModules.KeyModule.provide());
  }
}
