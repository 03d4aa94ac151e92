/*
 * Two static setters that both put a Repository into SettingsFragment.settingsHelper; either fills
 * it, and a second call replaces the first value.
 */
package com.mibenor.psdconverter.fragments;

import dagger.MembersInjector;

import unnamed.Repository;

public abstract class SettingsFragmentInjector implements MembersInjector {

    public static void injectSettingsHelper(SettingsFragment instance, Repository settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectRepository(SettingsFragment instance, Repository settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }
}
