/*
 * Static setters that place each collaborator into a field of a MainActivity. Setter names and
 * target fields often differ: injectDialogManager fills youtubeHelper and injectConsentHelper
 * fills storageAccess, so go by the body when tracing where a value lands. Four fields have two
 * writers each, youtubeHelper, moreAppsHelper, storageAccess and inAppHelper, and the later call
 * of a pair decides the stored value.
 */
package com.mibenor.psdconverter.activities;

import com.mibenor.psdconverter.common.ads.AppOpenAdManager;

import dagger.MembersInjector;

import unnamed.AdController;
import unnamed.AdManager;
import unnamed.DeepLinkHelper;
import unnamed.DialogHelper;
import unnamed.InstallHelper;
import unnamed.IntentHandler;
import unnamed.LifecycleHelper;
import unnamed.MoreAppsPromoManager;
import unnamed.ReviewHelper;
import unnamed.SdcardHelper;
import unnamed.ShareHelper;
import unnamed.AppPreferences;
import unnamed.InAppHelper;

public abstract class MainActivityInjector implements MembersInjector<MainActivity> {

    public static void injectInstallHelper(MainActivity instance, InstallHelper installHelper) {
        instance.installHelper = installHelper;
    }

    public static void injectAppOpenAdManager(MainActivity instance, AppOpenAdManager appOpenAdManager) {
        instance.appOpenAdManager = appOpenAdManager;
    }

    public static void injectDeepLinkHelper(MainActivity instance, DeepLinkHelper deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    public static void injectDialogManager(MainActivity instance, DialogHelper youtubeHelper) {
        // injectDialogUtils below writes this same youtubeHelper field with the same DialogHelper
        // type.
        instance.youtubeHelper = youtubeHelper;
    }

    public static void injectReviewHelper(MainActivity instance, ReviewHelper reviewHelper) {
        instance.reviewHelper = reviewHelper;
    }

    public static void injectMoreAppsHelper(MainActivity instance, MoreAppsPromoManager moreAppsHelper) {
        // injectMoreAppsPromoManager repeats this exact assignment.
        instance.moreAppsHelper = moreAppsHelper;
    }

    public static void injectIntentHandler(MainActivity instance, IntentHandler intentHandler) {
        instance.intentHandler = intentHandler;
    }

    public static void injectSdcardHelper(MainActivity instance, SdcardHelper sdcardHelper) {
        instance.sdcardHelper = sdcardHelper;
    }

    public static void injectShareHelper(MainActivity instance, ShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }

    public static void injectConsentHelper(MainActivity instance, AdManager storageAccess) {
        instance.storageAccess = storageAccess;
    }

    public static void injectAdController(MainActivity instance, AdController inAppHelper) {
        // inAppHelper is also written by injectQrHelper with an InAppHelper argument, so this
        // field takes two different argument types and keeps whichever was set last.
        instance.inAppHelper = inAppHelper;
    }

    public static void injectLifecycleHelper(MainActivity instance, LifecycleHelper lifecycleHelper) {
        instance.lifecycleHelper = lifecycleHelper;
    }

    public static void injectMoreAppsPromoManager(MainActivity instance, MoreAppsPromoManager moreAppsHelper) {
        instance.moreAppsHelper = moreAppsHelper;
    }

    public static void injectQrHelper(MainActivity instance, InAppHelper inAppHelper) {
        instance.inAppHelper = inAppHelper;
    }

    public static void injectDialogUtils(MainActivity instance, DialogHelper youtubeHelper) {
        instance.youtubeHelper = youtubeHelper;
    }

    public static void injectAppPreferences(MainActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAdManager(MainActivity instance, AdManager storageAccess) {
        // Same storageAccess field and AdManager type as injectConsentHelper.
        instance.storageAccess = storageAccess;
    }
}
