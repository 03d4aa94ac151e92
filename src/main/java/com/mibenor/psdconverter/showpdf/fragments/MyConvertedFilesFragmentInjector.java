/*
 * Static setters that Dagger-generated code calls, through the MembersInjector contract, to write
 * collaborators straight into package-visible fields of a MyConvertedFilesFragment. Each method
 * only assigns its argument and checks nothing, so a null argument leaves the field null. Four
 * fields have two setters each: fileNameHelper, fileCopier, selectAllHandler and adManager. When
 * both setters of a pair run, the field keeps the value from the later call.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import dagger.MembersInjector;

import unnamed.AdManager;
import unnamed.FileNameHelper;
import unnamed.ItemActionHandler;
import unnamed.PsdFileExporter;
import unnamed.SelectAllHelper;

public abstract class MyConvertedFilesFragmentInjector implements MembersInjector<MyConvertedFilesFragment> {

    /**
     * Sets fileNameHelper, the same field that injectFileManager sets.
     */
    public static void injectPathProvider(MyConvertedFilesFragment instance,
                                                FileNameHelper pathProvider) {
        instance.fileNameHelper = pathProvider;
    }

    /**
     * Sets fileCopier, the same field that injectPsdFileExporter sets.
     */
    public static void injectSettings(MyConvertedFilesFragment instance,
                                          PsdFileExporter settings) {
        instance.fileCopier = settings;
    }

    public static void injectConverter(MyConvertedFilesFragment instance,
                                           SelectAllHelper converter) {
        instance.selectAllHandler = converter;
    }

    public static void injectFileScanner(MyConvertedFilesFragment instance,
                                             AdManager fileScanner) {
        instance.adManager = fileScanner;
    }

    /**
     * Sets itemActionHandler, the only field here with a single setter.
     */
    public static void injectClock(MyConvertedFilesFragment instance,
                                       ItemActionHandler clock) {
        instance.itemActionHandler = clock;
    }

    public static void injectFileManager(MyConvertedFilesFragment instance, FileNameHelper fileNameHelper) {
        instance.fileNameHelper = fileNameHelper;
    }

    public static void injectAdManager(MyConvertedFilesFragment instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectPsdFileExporter(MyConvertedFilesFragment instance, PsdFileExporter fileCopier) {
        instance.fileCopier = fileCopier;
    }

    public static void injectSelectAllHelper(MyConvertedFilesFragment instance, SelectAllHelper selectAllHandler) {
        instance.selectAllHandler = selectAllHandler;
    }
}
