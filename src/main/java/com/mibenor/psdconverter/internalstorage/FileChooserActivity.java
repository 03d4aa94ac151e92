/*
 * Hosts the file-browsing fragment full-screen. On setup it injects dependencies, bumps a stored
 * open counter, hides the toolbar and adds a FileChooserFragment whose arguments are this
 * activity's intent extras. Clicks routed to onClick and the back key are both forwarded to that
 * fragment, which keeps the navigation state.
 */
package com.mibenor.psdconverter.internalstorage;

import android.os.Bundle;
import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.FileChooserFragment;
import com.mibenor.psdconverter.fragments.FileConverterFragment;

public class FileChooserActivity extends BaseActivity {

    public FileChooserFragment fileChooserFragment;

    @Override
    public void initViews(View mainView) {
        AppClass.getComponent().injectFileChooserActivity(this);
        int count = prefs.getIntStorageOpenCount();
        // Pre-increment stores the read value plus one; for example, 4 read becomes 5 written.
        prefs.setIntStorageOpenCount(++count);
        hideToolbar();
        Bundle extras = getIntent().getExtras();
        fileChooserFragment = new FileChooserFragment();
        fileChooserFragment.setArguments(extras);
        fragmentNavigator.addFragment(R.id.content_layout, fileChooserFragment, FileConverterFragment.TAG, false);
    }

    public void onClick(View view) {
        fileChooserFragment.onClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    @Override
    public void onBackPressed() {
        fileChooserFragment.goUp();
    }

}
