/*
 * Declares one method that hands a NotificationReceiver over for injection.
 */
package in.co.lanrenex.services;

public interface NotificationReceiver_GeneratedInjector {
  void injectNotificationReceiver(NotificationReceiver notificationReceiver);
}
