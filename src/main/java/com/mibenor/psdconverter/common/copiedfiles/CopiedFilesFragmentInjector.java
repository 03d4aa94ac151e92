package com.mibenor.psdconverter.common.copiedfiles;

import dagger.MembersInjector;

import unnamed.AdManager;
import unnamed.DialogHelper;
import unnamed.ShareHelper;

/**
 * Implemented by Dependency Injection Tool
 */
public abstract class CopiedFilesFragmentInjector implements MembersInjector {

    /**
     * The DialogHelper is stored as dialogHelper, which onOptionsItemSelected uses to check for an empty
     * selection.
     */
    public static void injectDialogUtils(CopiedFilesFragment instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectShareHelper(CopiedFilesFragment instance, ShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }

    /**
     * The AdManager is stored as pathProvider, which supplies the copied-files path in initViews.
     */
    public static void injectAdManager(CopiedFilesFragment instance, AdManager pathProvider) {
        instance.pathProvider = pathProvider;
    }
}
