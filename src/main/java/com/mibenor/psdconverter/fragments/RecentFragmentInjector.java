/*
 * Static setters that fill a RecentFragment's injected fields by direct assignment, with no
 * checks. fileSearcher, fileRepository and storageHelper each have two setters writing the same
 * value type into the same field, so either can fill it and a later call overwrites an earlier
 * one; shareHelper, fileListHelper and functionUtils have one setter each.
 */
package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.ConfigStore;
import unnamed.FileSearcher;
import unnamed.ItemActionHandler;
import unnamed.ShareHelper;

public abstract class RecentFragmentInjector implements MembersInjector {

    /**
     * Takes an ItemActionHandler, the type the field is declared with; onClick routes both share
     * buttons through it.
     */
    public static void injectShareHelper(RecentFragment instance, ItemActionHandler shareHelper) {
        instance.shareHelper = shareHelper;
    }
    public static void injectFileListHelper(RecentFragment instance, ShareHelper fileListHelper) {
        instance.fileListHelper = fileListHelper;
    }
    public static void injectFileRepository(RecentFragment instance, AppPreferences fileRepository) {
        instance.fileRepository = fileRepository;
    }
    public static void injectStorageHelper(RecentFragment instance, ConfigStore storageHelper) {
        instance.storageHelper = storageHelper;
    }
    public static void injectFileSearcher(RecentFragment instance, FileSearcher fileSearcher) {
        instance.fileSearcher = fileSearcher;
    }
    public static void injectFunctionUtils(RecentFragment instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    /**
     * Duplicate of injectFileSearcher; renaming the field means changing both.
     */
    public static void injectRecentFilesManager(RecentFragment instance, FileSearcher fileSearcher) {
        instance.fileSearcher = fileSearcher;
    }

    public static void injectPrefs(RecentFragment instance, AppPreferences fileRepository) {
        instance.fileRepository = fileRepository;
    }

    public static void injectConfigStore(RecentFragment instance, ConfigStore storageHelper) {
        instance.storageHelper = storageHelper;
    }
}
