/*
 * Declares one method that hands a LoginActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
