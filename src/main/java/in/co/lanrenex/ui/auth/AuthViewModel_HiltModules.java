/*
 * Supplies the string key under which Hilt registers AuthViewModel for injection.
 */
package in.co.lanrenex.ui.auth;

public final class AuthViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Must equal AuthViewModel's fully qualified class name, because Hilt matches ViewModels by this
     * key.
     */
    public static String provide() {
      return "in.co.lanrenex.ui.auth.AuthViewModel";
    }
  }
}
