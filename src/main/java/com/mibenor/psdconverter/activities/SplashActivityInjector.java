/*
 * Static setters that assign the injected collaborators of a SplashActivity by direct field
 * access. Its thirteen methods write only eight fields, so five fields each have two setters:
 * appConfig, preferences, adLoader, adController and consentHelper; when both of a pair run, the
 * later value stays. None of them sets splashController, which SplashActivity builds itself in
 * onCreate.
 */
package com.mibenor.psdconverter.activities;

import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AdController;
import unnamed.AdManager;
import unnamed.AppPreferences;
import unnamed.BannerAdLoader;
import unnamed.ConfigStore;
import unnamed.TaskExecutor;

public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {

    public static void injectAppOpenAdManager(SplashActivity instance, AppOpenAdManager appOpenAdManager) {
        instance.appOpenAdManager = appOpenAdManager;
    }

    public static void injectAdLoader(SplashActivity instance, BannerAdLoader adLoader) {
        // Also written by injectFileScanner, which takes the same BannerAdLoader type.
        instance.adLoader = adLoader;
    }

    public static void injectFunctionUtils(SplashActivity instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPermissionManager(SplashActivity instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectPreferences(SplashActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppConfig(SplashActivity instance, ConfigStore appConfig) {
        // Shares appConfig with injectConfigStore; both accept a ConfigStore.
        instance.appConfig = appConfig;
    }

    public static void injectConsentHelper(SplashActivity instance, AdManager consentHelper) {
        instance.consentHelper = consentHelper;
    }

    public static void injectAdController(SplashActivity instance, AdController adController) {
        instance.adController = adController;
    }

    public static void injectConfigStore(SplashActivity instance, ConfigStore appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectPrefs(SplashActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFileScanner(SplashActivity instance, BannerAdLoader adLoader) {
        instance.adLoader = adLoader;
    }

    public static void injectQrHelper(SplashActivity instance, AdController adController) {
        // Takes an AdController and writes adController, the same field as injectAdController.
        instance.adController = adController;
    }

    public static void injectAdManager(SplashActivity instance, AdManager consentHelper) {
        instance.consentHelper = consentHelper;
    }
}
