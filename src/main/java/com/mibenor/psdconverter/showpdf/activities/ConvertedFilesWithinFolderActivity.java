/*
 * Screen that lists converted files inside one folder. It reads a File from the "file" extra,
 * titles the toolbar with the folder name and hosts MyConvertedFilesFragment, passing it the whole
 * extras bundle. When started with the "isComingFromLocate" flag, it also opens a preview of the
 * file in "confile" and advances a counter in preferences that decides whether the interstitial is
 * skipped.
 */
package com.mibenor.psdconverter.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.PreviewGlideSupFilesActivity;
import com.mibenor.psdconverter.showpdf.fragments.MyConvertedFilesFragment;

import java.io.File;
import java.io.Serializable;

import unnamed.AnalyticsEvents;
import unnamed.CrashReporting;
import unnamed.FileUtils;
import unnamed.Logger;

public class ConvertedFilesWithinFolderActivity extends BaseActivity {

    public static final String TAG = ConvertedFilesWithinFolderActivity.class.getSimpleName();
    public File folder;
    public Bundle extras;

    @Override
    public void initViews(View view) {
        // get intent data
        boolean isComingFromLocate = false;
        Intent intent = getIntent();

        if (intent != null) {
            extras = intent.getExtras();

            Serializable folderObj = extras.getSerializable("file");
            if (folderObj instanceof File) {
                // folder stays null when the extra is missing or is not a File, which takes the
                // crash-log branch below.
                folder = (File) folderObj;
            }
            isComingFromLocate = extras.getBoolean("isComingFromLocate", false);
        }

        if (folder != null) {

            String name = folder.getName();

            // For example, a folder named "png" gives a title built from the conExtFiles format
            // string and "PNG".
            initToolbar(String.format(getString(R.string.conExtFiles), name.toUpperCase())); // folder name

            Fragment fragment = new MyConvertedFilesFragment();

            // The fragment receives the full extras, including "file" and the locate flag, not a
            // bundle built here.
            fragment.setArguments(extras);

            fragmentNavigator.replaceFragment(R.id.content_layout, fragment, MyConvertedFilesFragment.TAG, false);

        } else {
            // With no folder, no fragment is shown, but a locate request still launches the
            // preview below.
            CrashReporting.log("SevereException :ConvertedPdfWithinFolderAct : initViews() : folder object is null");
        }


        if (isComingFromLocate) {
            Serializable obj = extras.getSerializable("confile");
            File file = null;
            if (obj instanceof File)
                file = (File) obj;

            // launch preview
            Bundle previewArgs = new Bundle();
            previewArgs.putSerializable("file", file);
            previewArgs.putBoolean("isComingFromLocate", isComingFromLocate);
            // "report.pdf" makes isPdf true and opens PdfContentViewActivity; "photo.jpg" or a
            // null file opens PreviewGlideSupFilesActivity, with a null "file" in the latter case.
            boolean isPdf = file != null && "PDF".equalsIgnoreCase(FileUtils.extensionOf(file.getName()));
            previewArgs.putBoolean("isComingFromFileConvertFrag", isPdf);
            activityLauncher.openActivity(ConvertedFilesWithinFolderActivity.this, isPdf ? PdfContentViewActivity.class : PreviewGlideSupFilesActivity.class, previewArgs);
        }

        Logger.debug(TAG, "end");


        // The stored count cycles 0, 1, 2: stored values 0 and 1 are incremented and leave
        // skipInterstitial false, and a stored 2 resets the count to 0 and sets skipInterstitial
        // true.
        if (isComingFromLocate) {
            // increment button click count
            int btnClickCount = prefs.getIntPref("showBtnClkCount", 0);

            if (btnClickCount >= 2) { // every third time
                AnalyticsEvents.logIntAd("ShownFromShowBtn");
                prefs.putIntPref("showBtnClkCount", 0);
                skipInterstitial = true;
            } else {
                prefs.putIntPref("showBtnClkCount", btnClickCount + 1);
                AnalyticsEvents.logIntAd("ReturnFromShowBtn");
                skipInterstitial = false;
            }
        } else {
            skipInterstitial = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame;
    }

}
