/*
 * Static setters for a ConvertedSingleFragment: injectLayerHelper and injectFileManager both put a
 * FileNameHelper into storageHelper, and injectFunctionUtils fills functionUtils.
 */
package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.FileNameHelper;

public abstract class ConvertedSingleFragmentInjector implements MembersInjector {


    /**
     * The FileNameHelper lands in storageHelper, not in a field named after the method.
     */
    public static void injectLayerHelper(ConvertedSingleFragment instance, FileNameHelper fileNameHelper) {
        instance.storageHelper = fileNameHelper;
    }
    public static void injectFunctionUtils(ConvertedSingleFragment instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectFileManager(ConvertedSingleFragment instance, FileNameHelper storageHelper) {
        instance.storageHelper = storageHelper;
    }
}
