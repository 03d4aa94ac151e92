/*
 * Settings screen that shows a SettingsFragment below a toolbar titled with the settings string.
 */
package com.mibenor.psdconverter.activities;

import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.SettingsFragment;

public class SettingsActivity extends BaseActivity {
    public static final String TAG = "com.mibenor.psdconverter.activities.SettingsActivity";

    public SettingsFragment settingsFragment;

    @Override
    public void initViews(View rootLayout) {
        // Injection runs first inside initViews, before the toolbar and fragment are set up; the
        // fragment is registered under TAG, the fully qualified class name.
        AppClass.getComponent().inject(this);
        initToolbar(getString(R.string.settings));
        settingsFragment = new SettingsFragment();
        fragmentNavigator.addFragment(R.id.content_layout, settingsFragment, TAG, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }
}
