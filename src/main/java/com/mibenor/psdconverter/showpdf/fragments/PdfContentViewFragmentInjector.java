/*
 * Static setter that Dagger-generated code calls to write the ShareHelper into
 * PdfContentViewFragment's package-visible field, which the share button then uses.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import dagger.MembersInjector;

import unnamed.ShareHelper;

public abstract class PdfContentViewFragmentInjector implements MembersInjector<PdfContentViewFragment> {

    public static void injectShareHelper(PdfContentViewFragment instance,
                                         ShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }
}
