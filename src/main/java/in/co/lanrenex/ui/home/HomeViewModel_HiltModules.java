/*
 * Holds KeyModule, whose provide returns HomeViewModel's class name as text, for Hilt's map of
 * ViewModels.
 */
package in.co.lanrenex.ui.home;

public final class HomeViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Must equal HomeViewModel's fully qualified class name, because Hilt matches ViewModels by this
     * key.
     */
    public static String provide() {
      return "in.co.lanrenex.ui.home.HomeViewModel";
    }
  }
}
