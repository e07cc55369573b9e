/*
 * Declares one method that hands a SplashActivity over for injection.
 */
package in.co.lanrenex.ui.start;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
