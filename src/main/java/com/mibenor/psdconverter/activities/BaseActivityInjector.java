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

/**
 * Dagger members injector for BaseActivity. Each method only assigns one dependency to its field,
 * so those fields stay null until injection runs.
 */
public abstract class BaseActivityInjector implements MembersInjector<BaseActivity> {

    public static void injectInterstitialAdHelper(BaseActivity instance, InterstitialAdHelper interstitialAdHelper) {
        instance.interstitialAdHelper = interstitialAdHelper;
    }

    public static void injectAdLoader(BaseActivity instance, BannerAdLoader adLoader) {
        instance.adLoader = adLoader;
    }

    public static void injectAdHelper(BaseActivity instance, AdHelper adHelper) {
        instance.adHelper = adHelper;
    }

    public static void injectDialogManager(BaseActivity instance, DialogHelper dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectFileHelper(BaseActivity instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }

    /**
     * FileNameHelper supplies the toolbar title in PreviewGlideSupFilesActivity.
     */
    public static void injectFileNameHelper(BaseActivity instance, FileNameHelper fileNameHelper) {
        instance.fileNameHelper = fileNameHelper;
    }

    public static void injectFunctionUtils(BaseActivity instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectStorageHelper(BaseActivity instance, StorageHelper storageHelper) {
        instance.storageHelper = storageHelper;
    }

    public static void injectMatchingHelper(BaseActivity instance, MatchingHelper matchingHelper) {
        instance.matchingHelper = matchingHelper;
    }

    public static void injectProgressHelper(BaseActivity instance, ProgressHelper progressHelper) {
        instance.progressHelper = progressHelper;
    }

    /**
     * A TaskExecutor is stored under the name permissionManager, the same pairing used in
     * PermissionActivity and SplashActivity.
     */
    public static void injectPermissionManager(BaseActivity instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * preferences backs the open counters that subclasses such as PreviewGlideSupFilesActivity
     * read and write.
     */
    public static void injectPreferences(BaseActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppConfig(BaseActivity instance, ConfigStore appConfig) {
        instance.appConfig = appConfig;
    }
}
