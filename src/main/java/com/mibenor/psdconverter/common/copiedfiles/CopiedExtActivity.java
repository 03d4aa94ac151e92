/*
 * Screen that shows the copied files: it sets the toolbar title, then places one
 * CopiedFilesFragment into the content_layout container of the plain frame layout returned by
 * getLayoutId.
 */
package com.mibenor.psdconverter.common.copiedfiles;

import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;

import unnamed.FragmentTransactor;

public class CopiedExtActivity extends BaseActivity {

    public FragmentTransactor fragmentTransactor;

    @Override
    public void initViews(View rootView) {
        initToolbar(getString(R.string.copiedFiles));
        fragmentTransactor = new FragmentTransactor(this);
        CopiedFilesFragment fragment = new CopiedFilesFragment();
        fragmentTransactor.addFragment(R.id.content_layout, fragment, CopiedFilesFragment.TAG, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }
}
