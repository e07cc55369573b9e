/*
 * Declares one method that hands a VerifyOTPActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface VerifyOTPActivity_GeneratedInjector {
  void injectVerifyOTPActivity(VerifyOTPActivity verifyOTPActivity);
}
