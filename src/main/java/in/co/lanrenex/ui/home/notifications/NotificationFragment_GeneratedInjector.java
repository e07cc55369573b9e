/*
 * Declares one method that hands a NotificationFragment over for injection.
 */
package in.co.lanrenex.ui.home.notifications;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
