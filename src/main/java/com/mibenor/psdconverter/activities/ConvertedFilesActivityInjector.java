package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.MoreAppsPromoManager;

public abstract class ConvertedFilesActivityInjector implements MembersInjector<ConvertedFilesActivity> {

    /**
     * Only stores the MoreAppsPromoManager in moreAppsHelper and does nothing else.
     */
    public static void injectMoreAppsPromoManager(ConvertedFilesActivity instance, MoreAppsPromoManager helper) {
        instance.moreAppsHelper = helper;
    }
}
