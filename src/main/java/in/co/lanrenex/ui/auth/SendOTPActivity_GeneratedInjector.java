/*
 * Declares one method that hands a SendOTPActivity over for injection.
 */
package in.co.lanrenex.ui.auth;

public interface SendOTPActivity_GeneratedInjector {
  void injectSendOTPActivity(SendOTPActivity sendOTPActivity);
}
