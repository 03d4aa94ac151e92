/*
 * Hosts one layers fragment under the standard toolbar. It forwards the launching intent's extras
 * as the fragment's arguments, with "isListFolders" forced to false. allowInterstitial is cleared
 * inside initViews, so BaseActivity's open-screen dialog does not show for this screen.
 */
package com.mibenor.psdconverter.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.fragments.ConvertedLayersFragment;

public class ConvertedLayersFoldersActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }
    @Override
    public void initViews(View root) {
        allowInterstitial = false;
        initToolbar(String.format(getString(R.string.conPsdLayers), "PSD"));
        Fragment fragment;
        fragment = new ConvertedLayersFragment();

        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("isListFolders", false);
        fragment.setArguments(bundle);
        fragmentNavigator.replaceFragment(R.id.content_layout,fragment, ConvertedLayersFragment.TAG, false);

    }



}
