/*
 * One static setter that stores a MatchingHelper into a MatchingFilesActivity's matchingHelper
 * field, without checks.
 */
package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.MatchingHelper;

public abstract class MatchingFilesActivityInjector implements MembersInjector<MatchingFilesActivity> {

    public static void injectMatchingHelper(MatchingFilesActivity instance, MatchingHelper matchingHelper) {
        instance.matchingHelper = matchingHelper;
    }
}
