/*
 * Screen that shows one file's contents through PdfContentViewFragment. It reads the File from the
 * "file" extra, uses its name as the toolbar title and passes the file and the
 * "isComingFromFileConvertFrag" flag to the fragment in a new bundle. If the extra is missing it
 * reports a non-fatal error and shows no fragment. Injection happens in initViews, and the
 * injected ResourceCleaner is released in onDestroy.
 */
package com.mibenor.psdconverter.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.showpdf.fragments.PdfContentViewFragment;

import java.io.File;

import javax.inject.Inject;

import unnamed.CrashReporting;
import unnamed.ResourceCleaner;

public class PdfContentViewActivity extends BaseActivity {

    public File file;
    public boolean isComingFromFileConvert;
    public PdfContentViewFragment contentFragment;
    @Inject
    ResourceCleaner cleaner;

    @Override
    public void initViews(View view) {
        // The cleaner used in onDestroy is only filled here, so onDestroy depends on initViews
        // having run first.
        AppClass.getComponent().inject(this);

        Intent intent = getIntent();

        // The extra must be present and be a File; anything else goes to the non-fatal report
        // branch.
        if (intent != null && intent.getSerializableExtra("file") != null && intent.getSerializableExtra("file") instanceof File) {
            file = (File) intent.getSerializableExtra("file");
            isComingFromFileConvert = intent.getBooleanExtra("isComingFromFileConvertFrag", false);

            file.getParentFile().getName();

            String title = file.getName();

            initToolbar(title);

            contentFragment = new PdfContentViewFragment();

            // The fragment gets a fresh bundle holding only the file and the flag, not the
            // activity's other extras.
            Bundle args = new Bundle();
            args.putSerializable("file", file);
            args.putBoolean("isComingFromFileConvertFrag", isComingFromFileConvert);
            contentFragment.setArguments(args);

            fragmentNavigator.replaceFragment(R.id.content_layout, contentFragment, PdfContentViewFragment.TAG, false);

        } else {
            CrashReporting.reportNonFatal(new Exception("PdfContentViewActivity : initviews : Problem with file object passed"));
        }

        // skipInterstitial is only ever set to true here; when the flag is false it keeps whatever
        // value it already had.
        if(isComingFromFileConvert) {
           skipInterstitial = true;
        }
    }

    @Override
    public void onDestroy() {
        // Resources are released before the superclass tears down the activity.
        cleaner.release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

}
