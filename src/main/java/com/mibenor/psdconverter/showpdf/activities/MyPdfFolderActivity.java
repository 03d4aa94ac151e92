/*
 * Screen that hosts PdfFolderFragment in the frame layout under the "my PDF" title. It forwards
 * the launching intent's extras to the fragment when there are any. It keeps its own
 * FragmentNavigator for the swap.
 */
package com.mibenor.psdconverter.showpdf.activities;

import android.os.Bundle;
import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.showpdf.fragments.PdfFolderFragment;

import unnamed.FragmentNavigator;
import unnamed.Logger;

public class MyPdfFolderActivity extends BaseActivity {

    public FragmentNavigator folderNavigator;
    public String className;
    public PdfFolderFragment pdfFolderFragment;

    public MyPdfFolderActivity() {
        className = MyPdfFolderActivity.class.getSimpleName();
    }

    @Override
    public void initViews(View view) {
        // A new navigator is created on each initViews call, separate from the fragmentNavigator
        // other activities use.
        folderNavigator = new FragmentNavigator(this);

        pdfFolderFragment = new PdfFolderFragment();

        Bundle extras = getIntent().getExtras();
        // With no extras the fragment is added without an arguments bundle, so it must cope with
        // none.
        if(extras != null)
            pdfFolderFragment.setArguments(extras);
        initToolbar(getString(R.string.my_pdf));

        folderNavigator.replaceFragment(R.id.content_layout, pdfFolderFragment, PdfFolderFragment.TAG, false);

        Logger.debug(className,"end");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

}
