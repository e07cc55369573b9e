/*
 * Static setters assign a user repository, a project repository and a notification builder
 * straight into NotificationReceiver fields. Each is a bare assignment with no null check, so call
 * order is free and a repeated call overwrites the field.
 */
package in.co.lanrenex.services;

import androidx.core.app.NotificationCompat;

import in.co.lanrenex.data.repositories.ProjRepo;
import in.co.lanrenex.data.repositories.UserRepo;

public final class NotificationReceiver_MembersInjector {
  public static void injectUserRepo(NotificationReceiver instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectProjRepo(NotificationReceiver instance, ProjRepo projRepo) {
    instance.projRepo = projRepo;
  }

  public static void injectBaseNotificationBuilder(NotificationReceiver instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }
}
