package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.MoreAppsPromoManager;

public abstract class ConvertedFilesActivityInjector implements MembersInjector<ConvertedFilesActivity> {

    /**
     * Only stores the MoreAppsPromoManager in exportHelper and does nothing else.
     */
    public static void injectMoreAppsPromoManager(ConvertedFilesActivity instance, MoreAppsPromoManager helper) {
        instance.exportHelper = helper;
    }
}
