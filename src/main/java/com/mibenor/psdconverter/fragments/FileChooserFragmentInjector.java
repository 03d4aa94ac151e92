package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.FileNameHelper;
import unnamed.PathHelper;
import unnamed.PermissionHelper;
import unnamed.Repository;

/**
 * The targets are named differently from their types: PathHelper goes to adController,
 * PermissionHelper to extensionProvider, FileNameHelper to pathHelper and Repository to
 * fileOpener. Renaming a field means changing its assignment here.
 */
public abstract class FileChooserFragmentInjector implements MembersInjector {


    public static void injectPathHelper(FileChooserFragment instance, PathHelper pathHelper) {
        instance.adController = pathHelper;
    }
    public static void injectPermissionHelper(FileChooserFragment instance, PermissionHelper supportedFilesRepo) {
        instance.extensionProvider = supportedFilesRepo;
    }
    public static void injectFunctionUtils(FileChooserFragment instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }
    public static void injectLayerHelper(FileChooserFragment instance, FileNameHelper layerHelper) {
        instance.pathHelper = layerHelper;
    }
    public static void injectSettingsHelper(FileChooserFragment instance, Repository settingsHelper) {
        instance.fileOpener = settingsHelper;
    }

}
