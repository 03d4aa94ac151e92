/*
 * Static setters for a ConvertedLayersFragment: one stores a FunctionUtils in functionUtils, and
 * two interchangeable ones store a FileNameHelper in pathHelper, where the last call wins.
 */
package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.FileNameHelper;

/**
 * The FileNameHelper goes into pathHelper, not into a field named after the methods.
 */
public abstract class ConvertedLayersFragmentInjector implements MembersInjector {

    public static void injectLayerHelper(ConvertedLayersFragment instance, FileNameHelper layerHelper) {
        instance.pathHelper = layerHelper;
    }
    public static void injectFunctionUtils(ConvertedLayersFragment instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    /**
     * Same assignment as injectLayerHelper; keep both in step if the field changes.
     */
    public static void injectFileManager(ConvertedLayersFragment instance, FileNameHelper pathHelper) {
        instance.pathHelper = pathHelper;
    }
}
