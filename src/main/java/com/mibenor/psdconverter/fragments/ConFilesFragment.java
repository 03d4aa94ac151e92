/*
 * Two-button screen that opens ConvertedFilesActivity, either for converted single files or for
 * converted layers. initViews injects the Navigator and wires both buttons to one shared Bundle,
 * whose isFromLayers flag each click sets just before navigating, so the flag always matches the
 * button just pressed.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.Navigator;

public class ConFilesFragment extends BaseFragment {

    @Inject
    Navigator navigator;
    public TextView convertedPsdView;
    public TextView convertedLayersView;

    private void openConvertedPsd(Bundle bundle, View v) {
        AnalyticsEvents.logBtnClicked("ConSinglePsd");
        bundle.putBoolean("isFromLayers", false);
        navigator.openActivity(activity, ConvertedFilesActivity.class, bundle);
    }

    private void openConvertedLayers(Bundle bundle, View v) {
        AnalyticsEvents.logBtnClicked("ConLayers");
        bundle.putBoolean("isFromLayers", true);
        navigator.openActivity(activity, ConvertedFilesActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_con_files;
    }

    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        convertedPsdView = rootView.findViewById(R.id.conPsd);
        convertedLayersView = rootView.findViewById(R.id.conLayers);

        // One Bundle is reused by both listeners; isLaunchFromSideMEnu stays false, while
        // isFromLayers is overwritten on every click.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLaunchFromSideMEnu", false);

        convertedPsdView.setOnClickListener(view -> openConvertedPsd(bundle, view));

        convertedLayersView.setOnClickListener(view -> openConvertedLayers(bundle, view));
    }
}
