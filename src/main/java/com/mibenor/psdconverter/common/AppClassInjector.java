package com.mibenor.psdconverter.common;

import unnamed.AppPreferences;

import dagger.MembersInjector;

/**
 * Members injector for AppClass: each method stores one dependency of the component in its
 * field.
 */
public abstract class AppClassInjector implements MembersInjector<AppClass> {

    public static void injectPrefs(AppClass instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
