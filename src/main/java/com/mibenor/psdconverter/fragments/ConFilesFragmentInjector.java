/*
 * Two static setters that both assign a ConFilesFragment's navigator field, from a Converter or a
 * Navigator; whichever runs last sets the value.
 */
package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.Converter;
import unnamed.Navigator;

public abstract class ConFilesFragmentInjector implements MembersInjector {

    public static void injectConverter(ConFilesFragment instance, Converter converter) {
        instance.navigator = converter;
    }

    public static void injectLayoutHelper(ConFilesFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
