/*
 * Two static setters for a WebViewActivity that both assign their DialogHelper to dialogManager.
 */
package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.DialogHelper;

public abstract class WebViewActivityInjector implements MembersInjector<WebViewActivity> {

    /**
     * dialogManager is read only on the offline branch of initViews.
     */
    public static void injectDialogManager(WebViewActivity instance, DialogHelper dialogManager) {
        instance.dialogManager = dialogManager;
    }

    /**
     * Same assignment as injectDialogManager; if both run, the later argument stays.
     */
    public static void injectDialogUtils(WebViewActivity instance, DialogHelper dialogManager) {
        instance.dialogManager = dialogManager;
    }
}
