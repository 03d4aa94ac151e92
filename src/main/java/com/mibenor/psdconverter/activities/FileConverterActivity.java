/*
 * Opens the file converter screen. It reads whether it was reached from the layers screen and
 * decides, from a stored counter or flag, whether the start ad stays on. It then hosts
 * FileConverterFragment with the launch extras as its arguments.
 */
package com.mibenor.psdconverter.activities;

import android.os.Bundle;
import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.FileConverterFragment;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.FileNameHelper;

public class FileConverterActivity extends BaseActivity {
    public boolean fromLayers;
    @Inject
    FileNameHelper converterHelper;


    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        Bundle extras =  getIntent().getExtras();
        // A missing extras bundle counts as not coming from layers.
        fromLayers = extras != null && extras.getBoolean("isFromLayers", false);
        prefs.putBooleanPref("openFileChooserUsed",false);
        hideToolbar();
        if (fromLayers) {
          // The counter cycles 0, 1, 2. From 0 or 1 it is raised and showAdOnStart is turned off.
          // At 2 it is reset to 0 and showAdOnStart is left unchanged, so every third arrival from
          // layers keeps the start ad.
          int ackImageCounter = prefs.getIntPref("layersImageConCount",0);
          if (ackImageCounter == 2) {
              AnalyticsEvents.logIntAd("ShownFileConAckFromLayers");
              prefs.putIntPref("layersImageConCount",0);
          }else {
              ackImageCounter = ackImageCounter + 1;
              prefs.putIntPref("layersImageConCount",ackImageCounter);
              AnalyticsEvents.logIntAd("ReturnFileConAckFromLayers");
              showAdOnStart = false;
          }
        } else {
            // Outside the layers path, the start ad is turned off when the conversion options flag
            // is stored as true.
            boolean isIntShownFromConOptionUtil = prefs.getBooleanPref("isIntShownFromConOptionUtil",false);
            if (isIntShownFromConOptionUtil) {
                showAdOnStart = false;
            } else {
                AnalyticsEvents.logIntAd("FileConAckAdNotShownFromConUtil");
            }
        }
        FileConverterFragment fragment = new FileConverterFragment();
        fragment.setArguments(extras);
        fragmentNavigator.replaceFragment(R.id.content_layout, fragment, FileConverterFragment.TAG,false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }
}
