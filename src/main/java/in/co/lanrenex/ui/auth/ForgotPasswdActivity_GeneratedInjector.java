/*
 * Declares one method that hands a ForgotPasswdActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface ForgotPasswdActivity_GeneratedInjector {
  void injectForgotPasswdActivity(ForgotPasswdActivity forgotPasswdActivity);
}
