/*
 * Declares one method that hands a ProfileFragment over for injection.
 */
package in.co.lanrenex.ui.home.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
