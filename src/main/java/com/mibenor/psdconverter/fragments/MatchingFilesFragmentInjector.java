package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.AdManager;
import unnamed.FileScanner;
import unnamed.FileSearcher;
import unnamed.FilesAdapter;
import unnamed.PathHelper;
import unnamed.PermissionHelper;
import unnamed.RewardedAdLoader;

/**
 * Method, parameter and field names disagree here. injectFileSearcher stores the FileSearcher in
 * fileHelper, while injectGridHelper stores a PermissionHelper in the field named fileSearcher.
 * injectPermissionHelper takes a RewardedAdLoader.
 */
public abstract class MatchingFilesFragmentInjector implements MembersInjector {
    public static void injectPathHelper(MatchingFilesFragment instance, PathHelper cacheCleaner) {
        instance.cacheCleaner = cacheCleaner;
    }
    public static void injectPermissionHelper(MatchingFilesFragment instance, RewardedAdLoader permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }
    public static void injectDisplayHelper(MatchingFilesFragment instance, AdManager adManager) {
        instance.settingsHelper = adManager;
    }
    public static void injectAdapter(MatchingFilesFragment instance, FilesAdapter adapter) {
        instance.stateCleaner = adapter;
    }
    public static void injectFileScanner(MatchingFilesFragment instance, FileScanner loadingHelper) {
        instance.loadingHelper = loadingHelper;
    }
    public static void injectFileSearcher(MatchingFilesFragment instance, FileSearcher fileSearcher) {
        instance.fileHelper = fileSearcher;
    }
    public static void injectGridHelper(MatchingFilesFragment instance, PermissionHelper fileSearcher) {
        instance.fileSearcher = fileSearcher;
    }
}
