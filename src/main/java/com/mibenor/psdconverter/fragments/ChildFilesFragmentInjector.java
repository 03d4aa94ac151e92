package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.MoreAppsPromoManager;
import unnamed.PermissionHelper;

/**
 * The names don't match the fields. The MoreAppsPromoManager goes into appIconsLoader and the
 * PermissionHelper into supportedFilesRepo.
 */
public abstract class ChildFilesFragmentInjector implements MembersInjector {


    public static void injectFileHelper(ChildFilesFragment instance, MoreAppsPromoManager fileHelper) {
        instance.appIconsLoader = fileHelper;
    }
    public static void injectPermissionHelper(ChildFilesFragment instance, PermissionHelper permissionHelper) {
        instance.supportedFilesRepo = permissionHelper;
    }
}
