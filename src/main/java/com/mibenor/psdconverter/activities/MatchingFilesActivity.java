/*
 * Shows the files of one supported type. It reads a SupportedFileModel from the launch extras and
 * uses its extension for the toolbar title and as a fragment argument, then hosts
 * MatchingFilesFragment. Without an extension it reports a non-fatal error and adds no fragment.
 * Activity results are passed on to its fragments.
 */
package com.mibenor.psdconverter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;

import java.io.Serializable;

import javax.inject.Inject;

import unnamed.CrashReporting;
import unnamed.Logger;
import unnamed.MatchingHelper;
import unnamed.SupportedFileModel;

public class MatchingFilesActivity extends BaseActivity {
    @Inject
    MatchingHelper matchingHelper;
    public String fileExtension;
    public SupportedFileModel supportedFilesModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        matchingHelper.init();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The instanceof check keeps any other Serializable stored under this key from
                // being cast; supportedFilesModel then stays null.
                Serializable serializable = bundle.getSerializable("extraSupFilesModel");
                if (serializable != null) {
                    if (serializable instanceof SupportedFileModel) {
                        supportedFilesModel = (SupportedFileModel) serializable;
                    }
                }
            }
            if (supportedFilesModel != null) {
                fileExtension = supportedFilesModel.getExtensionName();
            }
        }
        // A missing intent, extras, model or extension all end with an empty fileExtension and
        // take the error branch. For the extension "psd" the title reads "PSD " followed by the
        // files string.
        if (TextUtils.isEmpty(fileExtension) == false) {
            initToolbar(fileExtension.toUpperCase() + " " + getString(R.string.files));
            MatchingFilesFragment matchingFilesFragment = new MatchingFilesFragment();
            Bundle bundle = new Bundle();
            // Both the extension and the whole model are passed on as the fragment's arguments.
            bundle.putString("FileExtension",fileExtension);
            bundle.putSerializable("extraSupFilesModel",supportedFilesModel);
            matchingFilesFragment.setArguments(bundle);
            fragmentNavigator.replaceFragment(R.id.content_layout, matchingFilesFragment,MatchingFilesFragment.TAG,false);
        } else {
            // Nothing is shown in the content area in this case; the screen stays open with an
            // empty frame.
            CrashReporting.reportNonFatal(new Exception("SevereException :MatchingFilesActivity" +
                    " : initViews() : fileExtension is empty/null"));
        }
        Logger.log(TAG, "end");
    }

    /**
     * The file list starts the system picker on this activity (request code 1299), so its result
     * is passed on to the fragments, as the main screen does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Walks the fragment manager's list directly; only BaseFragment instances get the result,
        // and the superclass handles it afterwards.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }
}
