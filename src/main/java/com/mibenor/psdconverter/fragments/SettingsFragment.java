/*
 * Shows content from an injected Repository inside the root layout after a delay. initViews
 * injects dependencies, calls goBackInActivity, gets a delay from utils using simpleName and the
 * load delay from settings, then posts a runnable that hides loadingLayout and lets
 * settingsHelper.show fill rootLayout.
 */
package com.mibenor.psdconverter.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

import unnamed.Repository;

public class SettingsFragment extends BaseFragment {

    @Inject
    Repository settingsHelper;

    public LinearLayout rootLayout;

    @Override
    public void initViews(View view) {
        // Must come before the post, since the runnable reads settingsHelper.
        AppClass.getComponent().inject(this);
        rootLayout = view.findViewById(R.id.linRoot);

        goBackInActivity();

        long delayInMillis = utils.getDelayMillis(simpleName, settings.getLoadDelayFor(simpleName));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                settingsHelper.show(activity, rootLayout);
            }
        }, delayInMillis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

}
