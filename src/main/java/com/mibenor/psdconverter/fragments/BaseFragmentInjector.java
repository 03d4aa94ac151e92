/*
 * Static setters that put a FunctionUtils, an AppPreferences, a ConfigStore and a DialogHelper
 * into fields of a BaseFragment, each assigning its argument with no null check. Apart from
 * injectFunctionUtils, the methods come in pairs that write the same field, so either one of a
 * pair can fill it and the later call wins.
 */
package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.ConfigStore;
import unnamed.DialogHelper;

public abstract class BaseFragmentInjector implements MembersInjector {


    public static void injectFunctionUtils(BaseFragment instance, FunctionUtils utils) {
        instance.utils = utils;
    }
    public static void injectFileRepository(BaseFragment instance, AppPreferences fileRepository) {
        instance.preferences = fileRepository;
    }
    public static void injectStorageHelper(BaseFragment instance, ConfigStore storageHelper) {
        instance.settings = storageHelper;
    }
    /**
     * The DialogHelper goes into adsManager, the same field injectDialogUtils writes.
     */
    public static void injectTaskRunner(BaseFragment instance, DialogHelper taskRunner) {
        instance.adsManager = taskRunner;
    }

    public static void injectConfigStore(BaseFragment instance, ConfigStore settings) {
        instance.settings = settings;
    }

    public static void injectPrefs(BaseFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectDialogUtils(BaseFragment instance, DialogHelper adsManager) {
        instance.adsManager = adsManager;
    }
}
