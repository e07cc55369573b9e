/*
 * Declares one method that hands a SignupActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}
