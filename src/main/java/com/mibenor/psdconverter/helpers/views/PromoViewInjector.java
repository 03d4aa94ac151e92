/*
 * Static setters that assign PromoView's two @Inject fields, the promo manager and the app
 * launcher, during member injection.
 */
package com.mibenor.psdconverter.helpers.views;

import dagger.MembersInjector;

import unnamed.AppLauncher;
import unnamed.MoreAppsPromoManager;

public abstract class PromoViewInjector implements MembersInjector<PromoView> {

  public static void injectMoreAppsPromoManager(PromoView object, MoreAppsPromoManager promo) {
    object.promo = promo;
  }

  public static void injectAppLauncher(PromoView object, AppLauncher appLauncher) {
    object.appLauncher = appLauncher;
  }
}
