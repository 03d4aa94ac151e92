/*
 * Static setters that fill two fields of a ChildFilesFragment, appIconsLoader with a
 * MoreAppsPromoManager and supportedFilesRepo with a SupportedFilesRepo. Each field has two
 * setters doing the same assignment, so calling both leaves the value of the last call.
 */
package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.MoreAppsPromoManager;
import unnamed.PermissionHelper;
import unnamed.SupportedFilesRepo;

/**
 * The names don't match the fields. The MoreAppsPromoManager goes into appIconsLoader and the
 * SupportedFilesRepo of injectPermissionHelper into supportedFilesRepo.
 */
public abstract class ChildFilesFragmentInjector implements MembersInjector {


    /**
     * The fragment keeps the very object passed in; no copy or null check is made.
     */
    public static void injectFileHelper(ChildFilesFragment instance, MoreAppsPromoManager fileHelper) {
        instance.appIconsLoader = fileHelper;
    }
    public static void injectPermissionHelper(ChildFilesFragment instance, SupportedFilesRepo repo) {
        instance.supportedFilesRepo = repo;
    }

    public static void injectDataSource(ChildFilesFragment instance, SupportedFilesRepo supportedFilesRepo) {
        instance.supportedFilesRepo = supportedFilesRepo;
    }

    public static void injectMoreAppsPromoManager(ChildFilesFragment instance, MoreAppsPromoManager appIconsLoader) {
        instance.appIconsLoader = appIconsLoader;
    }
}
