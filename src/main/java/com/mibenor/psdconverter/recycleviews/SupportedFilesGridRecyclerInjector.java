/*
 * Static setters that fill the dialog helper, utilities, link opener and converter helper fields
 * of a SupportedFilesGridRecycler. Each assigns one package-visible field directly. The adapter's
 * own constructor also fills these fields through the application component.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppLinkOpener;
import unnamed.ConverterHelper;
import unnamed.DialogHelper;

public abstract class SupportedFilesGridRecyclerInjector implements MembersInjector<SupportedFilesGridRecycler> {
    /**
     * Stores a DialogHelper in dialogs, which the adapter uses for the upgrade prompt.
     */
    public static void injectDialogUtils(SupportedFilesGridRecycler instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectFunctionUtils(SupportedFilesGridRecycler instance, FunctionUtils utils) {
        instance.utils = utils;
    }

    public static void injectAppLauncher(SupportedFilesGridRecycler instance, AppLinkOpener updater) {
        instance.updater = updater;
    }

    public static void injectConverterHelper(SupportedFilesGridRecycler instance, ConverterHelper converterHelper) {
        instance.converterHelper = converterHelper;
    }
}
