/*
 * Static setter that assigns the ResourceCleaner field of a PdfContentViewActivity, which that
 * activity releases in onDestroy.
 */
package com.mibenor.psdconverter.showpdf.activities;

import dagger.MembersInjector;

import unnamed.ResourceCleaner;

public abstract class PdfContentViewActivityInjector implements MembersInjector<PdfContentViewActivity> {
    public static void setCleaner(PdfContentViewActivity instance, ResourceCleaner cleaner) {
        instance.cleaner = cleaner;
    }
}
