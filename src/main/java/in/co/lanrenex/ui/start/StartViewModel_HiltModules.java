/*
 * Holds KeyModule, whose provide returns StartViewModel's class name as text, for Hilt's map of
 * ViewModels.
 */
package in.co.lanrenex.ui.start;

public final class StartViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * Must equal StartViewModel's fully qualified class name, because Hilt matches ViewModels by
     * this key.
     */
    public static String provide() {
      return "in.co.lanrenex.ui.start.StartViewModel";
    }
  }
}
