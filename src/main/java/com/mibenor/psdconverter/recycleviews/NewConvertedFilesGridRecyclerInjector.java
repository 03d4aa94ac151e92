package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.ConfigStore;
import unnamed.FileNameHelper;
import unnamed.Navigator;

/**
 * Writes each dependency directly into the recycler's fields. Those fields must stay visible
 * within this package, or these assignments stop compiling.
 */
public abstract class NewConvertedFilesGridRecyclerInjector implements MembersInjector<NewConvertedFilesGridRecycler> {
    public static void setConverter(NewConvertedFilesGridRecycler instance, ConfigStore converter) {
        instance.converter = converter;
    }

    public static void setFileTypeResolver(NewConvertedFilesGridRecycler instance, FileNameHelper fileTypeResolver) {
        instance.fileTypeResolver = fileTypeResolver;
    }

    public static void setFunctionUtils(NewConvertedFilesGridRecycler instance, FunctionUtils utils) {
        instance.functionUtils = utils;
    }

    public static void setNavigator(NewConvertedFilesGridRecycler instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectFunctionUtils(NewConvertedFilesGridRecycler instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectConfigStore(NewConvertedFilesGridRecycler instance, ConfigStore converter) {
        instance.converter = converter;
    }

    public static void injectLayoutHelper(NewConvertedFilesGridRecycler instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectFileManager(NewConvertedFilesGridRecycler instance, FileNameHelper fileTypeResolver) {
        instance.fileTypeResolver = fileTypeResolver;
    }
}
