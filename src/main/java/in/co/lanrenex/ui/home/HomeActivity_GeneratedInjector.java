/*
 * Declares one method that hands a HomeActivity over for injection.
 */
package in.co.lanrenex.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
