/*
 * Static setters that write each dependency straight into a matching field of an FCMService: one
 * preference provider, seven repositories and a notification builder. Each method is a single
 * assignment with no null check, so whatever the caller passes, null included, lands in the field
 * unchanged. The fields must be reachable from this package for these assignments to compile.
 * Calls do not depend on each other and may run in any order, and a later call for the same field
 * replaces the earlier value.
 */
package in.co.lanrenex.services;

import androidx.core.app.NotificationCompat;

import in.co.lanrenex.data.provider.PreferenceProvider;
import in.co.lanrenex.data.repositories.AnsRepo;
import in.co.lanrenex.data.repositories.FeatRepo;
import in.co.lanrenex.data.repositories.FormRepo;
import in.co.lanrenex.data.repositories.ProjRepo;
import in.co.lanrenex.data.repositories.QuesRepo;
import in.co.lanrenex.data.repositories.ShpRepo;
import in.co.lanrenex.data.repositories.SurAreaRepo;

public final class FCMService_MembersInjector {
  public static void injectPrefs(FCMService instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectProjRepo(FCMService instance, ProjRepo projRepo) {
    instance.projRepo = projRepo;
  }

  public static void injectSurAreaRepo(FCMService instance, SurAreaRepo surAreaRepo) {
    instance.surAreaRepo = surAreaRepo;
  }

  public static void injectShpRepo(FCMService instance, ShpRepo shpRepo) {
    instance.shpRepo = shpRepo;
  }

  public static void injectFeatRepo(FCMService instance, FeatRepo featRepo) {
    instance.featRepo = featRepo;
  }

  public static void injectFormRepo(FCMService instance, FormRepo formRepo) {
    instance.formRepo = formRepo;
  }

  public static void injectQuesRepo(FCMService instance, QuesRepo quesRepo) {
    instance.quesRepo = quesRepo;
  }

  public static void injectAnsRepo(FCMService instance, AnsRepo ansRepo) {
    instance.ansRepo = ansRepo;
  }

  /**
   * The builder is stored by reference rather than copied, so later changes to it through any
   * other holder show up in the service.
   */
  public static void injectBaseNotificationBuilder(FCMService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }
}
