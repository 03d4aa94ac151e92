/*
 * Static setters that fill the three injected fields of AppOpenAdManager. Each one writes a
 * package-private field directly, which works because both classes share a package.
 */
package com.mibenor.psdconverter.common.ads;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;

public abstract class AppOpenAdManagerMembersInjector implements MembersInjector<AppOpenAdManager> {
  public static void injectFunctionUtils(
      AppOpenAdManager instance, FunctionUtils functionUtils) {
    instance.functionUtils = functionUtils;
  }

  public static void injectAppClass(AppOpenAdManager instance, AppClass app) {
    instance.app = app;
  }

  public static void injectPrefs(AppOpenAdManager instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
