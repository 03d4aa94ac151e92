/*
 * Static setters that fill the fields of a FileConverterFragment, one plain assignment per call
 * with no checks. storageHelper is written by both injectLayerHelper and injectFileManager, and
 * activityLauncher by both injectConverter and injectLayoutHelper, which take different types, so
 * each field holds whatever the last of its setters passed.
 */
package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.Converter;
import unnamed.EventTracker;
import unnamed.FileNameHelper;
import unnamed.ConversionRecorder;
import unnamed.FileScanner;
import unnamed.PathHelper;
import unnamed.AdController;
import unnamed.ActivityLauncher;

/**
 * injectPathHelper fills adController, FileScanner adProvider, injectFileSaver conversionRecorder,
 * Converter activityLauncher, injectFileLoader eventTracker and FileNameHelper storageHelper. The
 * method names follow the component's names for these slots, not the fields.
 */
public abstract class FileConverterFragmentInjector implements MembersInjector {

    public static void injectPathHelper(FileConverterFragment instance, AdController pathHelper) {
        instance.adController = pathHelper;
    }
    public static void injectFileScanner(FileConverterFragment instance, FileScanner adProvider) {
        instance.adProvider = adProvider;
    }
    public static void injectFileSaver(FileConverterFragment instance, ConversionRecorder conversionRecorder) {
        instance.conversionRecorder = conversionRecorder;
    }
    /**
     * injectLayoutHelper writes an ActivityLauncher into this same field, so the order of the two
     * calls decides which object remains.
     */
    public static void injectConverter(FileConverterFragment instance, Converter activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }
    public static void injectFileLoader(FileConverterFragment instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
    public static void injectLayerHelper(FileConverterFragment instance, FileNameHelper storageHelper) {
        instance.storageHelper = storageHelper;
    }

    /**
     * Same assignment as injectLayerHelper, so either may fill storageHelper.
     */
    public static void injectFileManager(FileConverterFragment instance, FileNameHelper storageHelper) {
        instance.storageHelper = storageHelper;
    }

    public static void injectLayoutHelper(FileConverterFragment instance, ActivityLauncher activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }
}
