/*
 * Assigns each of FunctionUtils's eight injected fields, one static method per field, writing
 * straight to the field since each sits in the same package.
 */
package com.mibenor.psdconverter.utils;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;
import unnamed.AppExecutors;
import unnamed.AppPreferences;
import unnamed.ConfigStore;
import unnamed.DebugHelper;
import unnamed.DialogHelper;
import unnamed.TaskExecutor;

import dagger.MembersInjector;

/**
 * Members injector for FunctionUtils: each method stores one dependency of the component in its
 * field.
 */
public abstract class FunctionUtilsMembersInjector implements MembersInjector<FunctionUtils> {

    /**
     * The default load delay that getDelayMillis uses for a negative configured value, before
     * capping at MAX_LOAD_DELAY_MS: -1 with a 7000 default gives 5000.
     */
    public static void injectConfigStore(FunctionUtils instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    /**
     * Gives deleteSelected its disk thread for deleting and its main thread for updating the grid
     * afterwards.
     */
    public static void injectAppExecutors(FunctionUtils instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectPrefs(FunctionUtils instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectResources(FunctionUtils instance, Resources resources) {
        instance.resources = resources;
    }

    /**
     * The TaskExecutor becomes permissionManager; its hasPermissions decides whether
     * openNextScreen goes to the permission screen.
     */
    public static void injectPermissionManager(FunctionUtils instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectDialogUtils(FunctionUtils instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectAppClass(FunctionUtils instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    /**
     * Decides whether showDebugToast shows a toast; the message is logged either way.
     */
    public static void injectDebugHelper(FunctionUtils instance, DebugHelper debugHelper) {
        instance.debugHelper = debugHelper;
    }
}
