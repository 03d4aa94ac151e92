/*
 * Static setters that fill seven fields of a MatchingFilesFragment, each by plain assignment of
 * the argument. fileSearcher is written by injectFileSearcher and injectRecentFilesManager, and
 * settingsHelper by injectDisplayHelper and injectAdManager, each pair with the same value type,
 * so either member of a pair can fill the field and the later call replaces the earlier one.
 */
package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.AdManager;
import unnamed.LoadingHelper;
import unnamed.CacheCleaner;
import unnamed.FileScanner;
import unnamed.FileSearcher;
import unnamed.StateCleaner;
import unnamed.PathHelper;
import unnamed.PermissionHelper;
import unnamed.RewardedAdLoader;
import unnamed.FileHelper;

/**
 * Method, parameter and field names disagree here: injectPathHelper stores the CacheCleaner,
 * injectFileScanner the LoadingHelper, injectAdapter the StateCleaner and injectDisplayHelper the
 * AdManager (settingsHelper); injectPermissionHelper takes a RewardedAdLoader.
 */
public abstract class MatchingFilesFragmentInjector implements MembersInjector {
    /**
     * Stores the CacheCleaner as passed, with no null check.
     */
    public static void injectPathHelper(MatchingFilesFragment instance, CacheCleaner cacheCleaner) {
        instance.cacheCleaner = cacheCleaner;
    }
    public static void injectPermissionHelper(MatchingFilesFragment instance, RewardedAdLoader rewardedAdLoader) {
        instance.rewardedAdLoader = rewardedAdLoader;
    }
    public static void injectDisplayHelper(MatchingFilesFragment instance, AdManager adManager) {
        instance.settingsHelper = adManager;
    }
    public static void injectAdapter(MatchingFilesFragment instance, StateCleaner adapter) {
        instance.stateCleaner = adapter;
    }
    public static void injectFileScanner(MatchingFilesFragment instance, LoadingHelper loadingHelper) {
        instance.loadingHelper = loadingHelper;
    }
    /**
     * Same assignment as injectRecentFilesManager below; both must keep targeting fileSearcher.
     */
    public static void injectFileSearcher(MatchingFilesFragment instance, FileSearcher fileSearcher) {
        instance.fileSearcher = fileSearcher;
    }

    public static void injectRecentFilesManager(MatchingFilesFragment instance, FileSearcher fileSearcher) {
        instance.fileSearcher = fileSearcher;
    }

    public static void injectFileHelper(MatchingFilesFragment instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }

    /**
     * Same field as injectDisplayHelper; the AdManager here ends up in settingsHelper too.
     */
    public static void injectAdManager(MatchingFilesFragment instance, AdManager settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }
}
