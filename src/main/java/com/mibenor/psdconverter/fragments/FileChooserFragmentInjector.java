/*
 * Static setters that hand a FileChooserFragment an AdController, a FileExtensionProvider, a
 * FunctionUtils, a FileNameHelper and a Repository, each assigned straight to one field with no
 * checks. pathHelper and fileOpener each have two setters doing the same assignment, so the value
 * from the last call stays.
 */
package com.mibenor.psdconverter.fragments;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.FileNameHelper;
import unnamed.PathHelper;
import unnamed.FileExtensionProvider;
import unnamed.AdController;
import unnamed.PermissionHelper;
import unnamed.Repository;

/**
 * The methods are named differently from their targets: injectPathHelper fills adController,
 * injectPermissionHelper extensionProvider, FileNameHelper goes to pathHelper and Repository to
 * fileOpener. Renaming a field means changing its assignment here.
 */
public abstract class FileChooserFragmentInjector implements MembersInjector {


    public static void injectPathHelper(FileChooserFragment instance, AdController pathHelper) {
        instance.adController = pathHelper;
    }
    /**
     * Takes a FileExtensionProvider, whatever the method and parameter names say.
     */
    public static void injectPermissionHelper(FileChooserFragment instance, FileExtensionProvider supportedFilesRepo) {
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

    /**
     * Same assignment as injectLayerHelper.
     */
    public static void injectFileManager(FileChooserFragment instance, FileNameHelper pathHelper) {
        instance.pathHelper = pathHelper;
    }

    /**
     * Same assignment as injectSettingsHelper; changing one without the other would let the two
     * setters fill fileOpener differently.
     */
    public static void injectRepository(FileChooserFragment instance, Repository fileOpener) {
        instance.fileOpener = fileOpener;
    }
}
