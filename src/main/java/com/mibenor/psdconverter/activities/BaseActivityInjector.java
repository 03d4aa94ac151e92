/*
 * Static setters that each store one collaborator into a field of a BaseActivity, with no checks,
 * so passing null just leaves that field null. Several setters share a target field: adManager,
 * ackDialogManager, dialogHelper, fileNameHelper and screenSecurity each have two writers, and
 * when both of a pair run, the later call decides the stored value. The fields are assigned
 * directly, which relies on them being visible inside this package.
 */
package com.mibenor.psdconverter.activities;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.BannerAdLoader;
import unnamed.ConfigStore;
import unnamed.DialogHelper;
import unnamed.FileHelper;
import unnamed.FileNameHelper;
import unnamed.InterstitialAdHelper;
import unnamed.MatchingHelper;
import unnamed.ProgressHelper;
import unnamed.StorageHelper;
import unnamed.TaskExecutor;
import unnamed.AckDialogManager;
import unnamed.BannerHelper;
import unnamed.CleanupHelper;
import unnamed.EventHelper;
import unnamed.ResourceReleaser;
import unnamed.SessionManager;

public abstract class BaseActivityInjector implements MembersInjector<BaseActivity> {

    public static void injectInterstitialAdHelper(BaseActivity instance, InterstitialAdHelper interstitialAdHelper) {
        // Writes the same ackDialogManager field as the injectAppConfig overload that takes an
        // AckDialogManager, so the field holds whichever of the two ran last.
        instance.ackDialogManager = interstitialAdHelper;
    }

    public static void injectAdLoader(BaseActivity instance, BannerAdLoader adLoader) {
        // injectAdLoader and injectAdHelper both target adManager, one with a BannerAdLoader and
        // one with an AdHelper; the second call replaces the first.
        instance.adManager = adLoader;
    }

    public static void injectAdHelper(BaseActivity instance, AdHelper adHelper) {
        instance.adManager = adHelper;
    }

    public static void injectDialogManager(BaseActivity instance, DialogHelper dialogManager) {
        instance.dialogHelper = dialogManager;
    }

    public static void injectFileNameHelper(BaseActivity instance, FileNameHelper fileNameHelper) {
        instance.fileNameHelper = fileNameHelper;
    }

    public static void injectFunctionUtils(BaseActivity instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPermissionManager(BaseActivity instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectAppConfig(BaseActivity instance, ConfigStore appConfig) {
        // Overload resolution picks the target by argument type. A ConfigStore lands here in
        // screenSecurity, the same field injectConfigStore writes. An AckDialogManager selects the
        // other injectAppConfig, which writes ackDialogManager.
        instance.screenSecurity = appConfig;
    }

    public static void injectPrefs(BaseActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectConfigStore(BaseActivity instance, ConfigStore screenSecurity) {
        instance.screenSecurity = screenSecurity;
    }

    public static void injectAppConfig(BaseActivity instance, AckDialogManager ackDialogManager) {
        instance.ackDialogManager = ackDialogManager;
    }

    public static void injectCleanupHelper(BaseActivity instance, CleanupHelper cleanupHelper) {
        instance.cleanupHelper = cleanupHelper;
    }

    public static void injectEventHelper(BaseActivity instance, EventHelper eventHelper) {
        instance.eventHelper = eventHelper;
    }

    public static void injectDialogUtils(BaseActivity instance, DialogHelper dialogHelper) {
        // Same dialogHelper field as injectDialogManager; likewise injectFileManager below repeats
        // the assignment made by injectFileNameHelper.
        instance.dialogHelper = dialogHelper;
    }

    public static void injectFileManager(BaseActivity instance, FileNameHelper fileNameHelper) {
        instance.fileNameHelper = fileNameHelper;
    }

    public static void injectFileScanner(BaseActivity instance, BannerHelper bannerHelper) {
        // Takes a BannerHelper and stores it in bannerHelper; no other setter here writes that
        // field.
        instance.bannerHelper = bannerHelper;
    }

    public static void injectResourceReleaser(BaseActivity instance, ResourceReleaser resourceReleaser) {
        instance.resourceReleaser = resourceReleaser;
    }
}
