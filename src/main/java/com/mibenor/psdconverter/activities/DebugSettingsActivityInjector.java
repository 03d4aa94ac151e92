/*
 * Static setters filling a DebugSettingsActivity's adSettings, utils and prefs fields.
 * injectPreferences and injectPrefs make the same assignment to prefs, so calling both leaves the
 * second argument stored.
 */
package com.mibenor.psdconverter.activities;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AdSettings;
import unnamed.AppPreferences;

public abstract class DebugSettingsActivityInjector implements MembersInjector<DebugSettingsActivity> {

    public static void injectAdSettings(DebugSettingsActivity instance, AdSettings adSettings) {
        instance.adSettings = adSettings;
    }

    public static void injectFunctionUtils(DebugSettingsActivity instance, FunctionUtils utils) {
        instance.utils = utils;
    }

    public static void injectPreferences(DebugSettingsActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectPrefs(DebugSettingsActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
