/*
 * Assigns the injected helpers of PsdLayersActivity: each static method writes one package-private
 * field directly, which needs this class to share the activity's package. Several methods target
 * the same field. injectDialogHelper and injectDialogUtils both set dialogHelper,
 * injectSettingsHelper and injectRepository set settingsHelper, and injectAckDialogHelper and
 * injectAppConfig set ackDialogHelper, so whichever call runs last decides the value.
 */
package com.mibenor.psdconverter.layers;

import dagger.MembersInjector;

import unnamed.AckDialogHelper;
import unnamed.AnalyticsTracker;
import unnamed.ConverterLauncher;
import unnamed.DialogHelper;
import unnamed.Repository;
import unnamed.RewardedAdLoader;
import unnamed.ShareHelper;

public abstract class PsdLayersActivityMembersInjector implements MembersInjector<PsdLayersActivity> {
  /**
   * The value is stored as given, with no null check.
   */
  public static void injectAckDialogHelper(PsdLayersActivity instance, AckDialogHelper ackDialogHelper) {
    instance.ackDialogHelper = ackDialogHelper;
  }

  public static void injectSettingsHelper(PsdLayersActivity instance, Repository settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  public static void injectDialogHelper(PsdLayersActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectAnalyticsTracker(PsdLayersActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectConverterLauncher(PsdLayersActivity instance, ConverterLauncher converterLauncher) {
    instance.converterLauncher = converterLauncher;
  }

  public static void injectInterstitialAds(PsdLayersActivity instance,
      RewardedAdLoader rewardedAdLoader) {
    instance.rewardedAdLoader = rewardedAdLoader;
  }

  public static void injectShareHelper(PsdLayersActivity instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectDialogUtils(PsdLayersActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectRepository(PsdLayersActivity instance, Repository settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  public static void injectAppConfig(PsdLayersActivity instance, AckDialogHelper ackDialogHelper) {
    instance.ackDialogHelper = ackDialogHelper;
  }
}
