/*
 * Static setters that hand a MatchingFilesGridRecycler its collaborators, one field per method,
 * for the Dagger members-injection contract it declares. Each method writes the value into a
 * package-visible field of the instance without a null check. Several setter names differ from the
 * field or type they fill: injectRepository fills fileOpener and injectLayoutHelper fills
 * navigator, so callers must pick setters by parameter type.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.FileHelper;
import unnamed.RecyclerDependency;
import unnamed.Navigator;
import unnamed.Repository;

public abstract class MatchingFilesGridRecyclerInjector implements MembersInjector<MatchingFilesGridRecycler> {
    public static void injectFileHelper(MatchingFilesGridRecycler instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }

    public static void injectRepository(MatchingFilesGridRecycler instance, Repository fileOpener) {
        instance.fileOpener = fileOpener;
    }

    public static void injectAppClass(MatchingFilesGridRecycler instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectFunctionUtils(MatchingFilesGridRecycler instance, FunctionUtils utils) {
        instance.functionUtils = utils;
    }

    public static void injectRecyclerDependency(MatchingFilesGridRecycler instance, RecyclerDependency recyclerDependency) {
        instance.recyclerDependency = recyclerDependency;
    }

    public static void injectPrefs(MatchingFilesGridRecycler instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * Stores the Navigator in the recycler's navigator field; nothing here involves a layout
     * helper.
     */
    public static void injectLayoutHelper(MatchingFilesGridRecycler instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
