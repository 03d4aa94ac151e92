/*
 * Static setters that give a NewConvertedFilesGridRecycler its config store, file-name helper,
 * utilities and navigator, each writing one package-visible field directly. injectFileManager
 * takes a FileNameHelper and stores it as fileTypeResolver, and injectLayoutHelper fills
 * navigator.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.ConfigStore;
import unnamed.FileNameHelper;
import unnamed.Navigator;

public abstract class NewConvertedFilesGridRecyclerInjector implements MembersInjector<NewConvertedFilesGridRecycler> {
    public static void injectConfigStore(NewConvertedFilesGridRecycler instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectFileManager(NewConvertedFilesGridRecycler instance, FileNameHelper fileTypeResolver) {
        instance.fileTypeResolver = fileTypeResolver;
    }

    public static void injectFunctionUtils(NewConvertedFilesGridRecycler instance, FunctionUtils utils) {
        instance.functionUtils = utils;
    }

    public static void injectLayoutHelper(NewConvertedFilesGridRecycler instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
