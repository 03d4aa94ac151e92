/*
 * Static setters that assign dependencies straight into a BillingClientWrapper's fields, one value
 * per call, each overwriting whatever the field held. Two pairs target the same field:
 * injectSubscriptionPrefs and injectPrefs both set subscriptionPrefs, and injectDialogHelper and
 * injectDialogUtils both set dialogHelper, so whichever of a pair runs last decides the value. The
 * class declares only static methods, which are called on the class itself with the target
 * instance passed in.
 */
package com.mibenor.psdconverter.common.inapp;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.DialogHelper;
import unnamed.PurchaseStateStore;

public abstract class BillingClientWrapperMembersInjector
    implements MembersInjector<BillingClientWrapper> {
  public static void injectDialogHelper(BillingClientWrapper wrapper, DialogHelper dialogHelper) {
      wrapper.dialogHelper = dialogHelper;
  }

  public static void injectFunctionUtils(BillingClientWrapper wrapper, FunctionUtils functionUtils) {
      wrapper.functionUtils = functionUtils;
  }

  public static void injectAppClass(BillingClientWrapper wrapper, AppClass appClass) {
      wrapper.appClass = appClass;
  }

  public static void injectPurchaseStateStore(BillingClientWrapper wrapper, PurchaseStateStore purchaseStateStore) {
      wrapper.purchaseStateStore = purchaseStateStore;
  }

  public static void injectSubscriptionPrefs(BillingClientWrapper wrapper, AppPreferences appPreferences) {
      wrapper.subscriptionPrefs = appPreferences;
  }

  public static void injectPrefs(BillingClientWrapper instance, AppPreferences subscriptionPrefs) {
    instance.subscriptionPrefs = subscriptionPrefs;
  }

  public static void injectDialogUtils(BillingClientWrapper instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
