/*
 * Declares one method that hands a ChangePasswordActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
