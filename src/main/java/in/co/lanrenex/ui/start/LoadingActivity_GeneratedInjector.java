/*
 * Declares one method that hands a LoadingActivity over for injection.
 */
package in.co.lanrenex.ui.start;

public interface LoadingActivity_GeneratedInjector {
  void injectLoadingActivity(LoadingActivity loadingActivity);
}
