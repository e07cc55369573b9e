/*
 * Declares one method that hands an FCMService instance over for injection.
 */
package in.co.lanrenex.services;

public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService fCMService);
}
