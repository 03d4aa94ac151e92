package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.Converter;
import unnamed.FileLoader;
import unnamed.FileNameHelper;
import unnamed.FileSaver;
import unnamed.FileScanner;
import unnamed.PathHelper;

/**
 * PathHelper fills adController, FileScanner adProvider, FileSaver conversionRecorder, Converter
 * activityLauncher, FileLoader eventTracker and FileNameHelper storageHelper. The method names
 * follow the types, not the fields.
 */
public abstract class FileConverterFragmentInjector implements MembersInjector {

    public static void injectPathHelper(FileConverterFragment instance, PathHelper pathHelper) {
        instance.adController = pathHelper;
    }
    public static void injectFileScanner(FileConverterFragment instance, FileScanner adProvider) {
        instance.adProvider = adProvider;
    }
    public static void injectFileSaver(FileConverterFragment instance, FileSaver conversionRecorder) {
        instance.conversionRecorder = conversionRecorder;
    }
    public static void injectConverter(FileConverterFragment instance, Converter activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }
    public static void injectFileLoader(FileConverterFragment instance, FileLoader eventTracker) {
        instance.eventTracker = eventTracker;
    }
    public static void injectLayerHelper(FileConverterFragment instance, FileNameHelper storageHelper) {
        instance.storageHelper = storageHelper;
    }
}
