/*
 * Static setters that write each injected dependency into a CopiedFileGridRecycler's
 * package-private fields, one method per field. They can reach those fields because this class is
 * in the same package as the recycler.
 */
package com.mibenor.psdconverter.common.copiedfiles;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.DataSource;
import unnamed.FileHelper;
import unnamed.Repository;
import unnamed.ThumbnailProvider;

/**
 * Implemented by Dependency Injection Tool
 */
public abstract class CopiedFileGridRecyclerInjector implements MembersInjector {

    /**
     * Sets appClass, which the recycler uses as the context for inflating file cells.
     */
    public static void injectAppClass(CopiedFileGridRecycler instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    /**
     * bindData asks the ThumbnailProvider for thumbnails.
     */
    public static void injectThumbnailProvider(CopiedFileGridRecycler instance, ThumbnailProvider thumbnailProvider) {
        instance.thumbnailProvider = thumbnailProvider;
    }

    public static void injectRepository(CopiedFileGridRecycler instance, Repository fileActionHandler) {
        // The Repository is stored as fileActionHandler, which the grid's click listener calls to
        // open a file.
        instance.fileActionHandler = fileActionHandler;
    }

    public static void injectFunctionUtils(CopiedFileGridRecycler instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectFileHelper(CopiedFileGridRecycler instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }

    public static void injectDataSource(CopiedFileGridRecycler instance, DataSource dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectPrefs(CopiedFileGridRecycler instance, AppPreferences appPreferences) {
        // Named injectPrefs, this sets the recycler's appPreferences field.
        instance.appPreferences = appPreferences;
    }
}
