package com.mibenor.psdconverter.activities;

import android.content.res.Configuration;
import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.fragments.PreviewGlideSupFilesFragment;

import unnamed.AnalyticsEvents;

public class PreviewGlideSupFilesActivity extends BaseActivity {

    public static final String TAG = "PreviewGlideSupFilesActivity";

    public PreviewGlideSupFilesFragment previewFragment;

    @Override
    public void initViews(View rootLayout) {
        // Set up the toolbar.
        initToolbar(fileNameHelper.getTitle(getIntent().getExtras()));

        // Opening from locate never shows an interstitial and leaves the open counter untouched.
        if (getIntent().getBooleanExtra("isComingFromLocate", false)) {
            // Disable ads if coming from locate
            adsEnabled = false;
        } else {
            // Handle ad logic based on open count
            int openCount = prefs.getIntPref("previewGlideOpenCount", 0);
            // The counter cycles 0, 1, 2. A stored 0 becomes 1 and a stored 1 becomes 2, both with
            // ads off. A stored 2 resets to 0 and leaves adsEnabled as it was, so every third open
            // can show the ad.
            if (openCount == 2) {
                AnalyticsEvents.logIntAd("ShownPrevGlide");
                prefs.putIntPref("previewGlideOpenCount", 0);
            } else {
                prefs.putIntPref("previewGlideOpenCount", ++openCount);
                AnalyticsEvents.logIntAd("ReturnPrevGlide");
                adsEnabled = false;
            }
        }

        // Initialize the fragment
        previewFragment = new PreviewGlideSupFilesFragment();
        // The fragment receives the same extras the toolbar title was read from.
        previewFragment.setArguments(getIntent().getExtras());

        // Show the fragment in the content layout
        fragmentNavigator.addFragment(R.id.content_layout, previewFragment, TAG, false);
    }

    @Override
    public void onBackPressed() {
        // Fetch the overlayLayout reference from the fragment
        View overlayLayout = previewFragment.getOverlayLayout();

        // Back first closes a visible overlay and only a later press leaves the screen. A null
        // overlay falls through to the default behaviour.
        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            // Hide the overlay layout
            overlayLayout.setVisibility(View.GONE);
        } else {
            // Default back key behavior
            super.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
