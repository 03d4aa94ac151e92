package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.Converter;

/**
 * The Converter is stored in the field named navigator.
 */
public abstract class ConFilesFragmentInjector implements MembersInjector {

    public static void injectConverter(ConFilesFragment instance, Converter converter) {
        instance.navigator = converter;
    }
}
