/*
 * Static setters that fill the AppClass, FunctionUtils and AppLinkOpener fields of an
 * OtherAppsHorGridRecycler for Dagger members injection. Each one assigns a single field with no
 * checks.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppLinkOpener;

public abstract class OtherAppsHorGridRecyclerInjector implements MembersInjector<OtherAppsHorGridRecycler> {
    public static void injectAppClass(OtherAppsHorGridRecycler instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectFunctionUtils(OtherAppsHorGridRecycler instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectAppLauncher(OtherAppsHorGridRecycler instance, AppLinkOpener appLinkOpener) {
        instance.appLinkOpener = appLinkOpener;
    }
}
