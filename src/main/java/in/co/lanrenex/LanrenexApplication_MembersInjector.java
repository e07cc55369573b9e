/*
 * Holds the static setter for LanrenexApplication's only injected field, workerFactory; each call
 * replaces whatever value the field held.
 */
package in.co.lanrenex;

import androidx.hilt.work.HiltWorkerFactory;

public final class LanrenexApplication_MembersInjector {
  /**
   * Assigns workerFactory directly, so the field must stay visible to this package. A null
   * argument is stored unchecked.
   */
  public static void injectWorkerFactory(LanrenexApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
