/*
 * Two static setters for a FileConverterActivity; both store their FileNameHelper argument in the
 * same converterHelper field, so when both run the later call's value is kept.
 */
package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.FileNameHelper;

public abstract class FileConverterActivityInjector implements MembersInjector<FileConverterActivity> {

    public static void injectConverterHelper(FileConverterActivity instance, FileNameHelper converterHelper) {
        instance.converterHelper = converterHelper;
    }

    public static void injectFileManager(FileConverterActivity instance, FileNameHelper converterHelper) {
        instance.converterHelper = converterHelper;
    }
}
