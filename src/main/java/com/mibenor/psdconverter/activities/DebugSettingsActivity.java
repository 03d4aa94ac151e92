/*
 * Provides a debug settings screen that reads stored flags and a memory figure from prefs into the
 * views, then writes each change straight back. Each checkbox is given its stored state before its
 * listener is attached, so restoring the screen writes nothing. Most listeners then read the value
 * back and show it in a debug toast through logPref. Ad and debugging flags go through adSettings,
 * while the others are written to prefs directly. The memory figure is stored only when Save is
 * pressed.
 */
package com.mibenor.psdconverter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

import unnamed.AdSettings;
import unnamed.AppPreferences;

public class DebugSettingsActivity extends BaseActivity {
    @Inject AppPreferences prefs;
    @Inject AdSettings adSettings;
    @Inject
    FunctionUtils utils;
    public CheckBox debugToastCheckBox,fileNotFoundCheckBox, paidCheckBox, adDisabledCheckBox,android10CheckBox, debugCheckBox;
    public EditText memoryEditText;
    public boolean isPaidUser, isDebugToast, isAndroid10Above;
    public Button saveButton;
    public TextView versionText;


    @Override
    public int getLayoutId() {
        return R.layout.acitvity_debug_settings;
    }

    /**
     * The field must hold a whole int. Integer.valueOf throws NumberFormatException on empty or
     * non-numeric text, which is caught so the stored value stays.
     */
    private void onSaveClicked(View v) {
        String memInMb = memoryEditText.getText().toString();
        try {
            prefs.putIntPref("deviceAvlMemInMb",Integer.valueOf(memInMb));
        } catch (NumberFormatException e) {
            // not a whole number: nothing is stored
        }
    }

    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        versionText = findViewById(R.id.txtAppVersion);
        // Shows a fixed version label rather than one read at run time.
        versionText.setText("App Version : 21");
        android10CheckBox = findViewById(R.id.idAndroid10Above);
        fileNotFoundCheckBox = findViewById(R.id.chkFileExc);
        boolean fileNotFound = prefs.getBooleanPref("debugFileNotFoundExc",false);
        // The box is checked before bindCheckBox attaches its listener, so restoring the stored
        // state writes nothing and shows no toast; every box below is likewise set before its
        // listener.
        fileNotFoundCheckBox.setChecked(fileNotFound);
        bindCheckBox(fileNotFoundCheckBox,"debugFileNotFoundExc");


        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this::onSaveClicked);

        memoryEditText = findViewById(R.id.edtDevAvlSpace);
        // Shows the stored memory figure, or 5 when none is stored; prepending "" turns the int
        // into text for the field.
        memoryEditText.setText("" + prefs.getIntPref("deviceAvlMemInMb",5));


        paidCheckBox = findViewById(R.id.idChkPaid);
        adDisabledCheckBox = findViewById(R.id.idIntAdDis);
        debugCheckBox = findViewById(R.id.idDebugE);
        debugToastCheckBox = findViewById(R.id.idDebugToast);

        isDebugToast = prefs.getBooleanPref("isDebugToastE",false);

        // The paid box mirrors prefs.isFreeVersion(), and its listener writes the same boolean
        // back through setFreeVersion.
        isPaidUser = prefs.isFreeVersion();
        paidCheckBox.setChecked(isPaidUser);

        boolean isIntAdDisabled = prefs.getBooleanPref("isIntAdDisabled",false);
        adDisabledCheckBox.setChecked(isIntAdDisabled);

        isAndroid10Above = prefs.getBooleanPref("debugIsAndroid10Above",false);
        android10CheckBox.setChecked(isAndroid10Above);

        boolean isDebugging = prefs.getBooleanPref("isDebuggingE",true);
        debugCheckBox.setChecked(isDebugging);

        debugToastCheckBox.setChecked(isDebugToast);

        debugToastCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBooleanPref("isDebugToastE",isChecked);
                logPref("isDebugToastE");
            }
        });

        adDisabledCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adSettings.setIntAdDisabled(isChecked);
                // logPref reads back only prefs' boolean under "isIntAdDisabled", so the toast
                // shows whatever prefs hold under that key after adSettings has run.
                logPref("isIntAdDisabled");
            }
        });

        paidCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toast shows the clicked state before it is stored, not a value read back
                // from prefs.
                logValue(isChecked);
                prefs.setFreeVersion(isChecked);
            }
        });

        debugCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box defaults to checked when nothing is stored, while logPref reads a
                // missing key as false.
                adSettings.setDebugging(isChecked);
                logPref("isDebuggingE");
            }
        });

        android10CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBooleanPref("debugIsAndroid10Above",isChecked);
                // Reads the flag back right after writing it, so the toast confirms what prefs now
                // hold.
                boolean isAndroid10Above = prefs.getBooleanPref("debugIsAndroid10Above",false);
                utils.showDebugToast("isAndroid10Above : " + isAndroid10Above);

            }
        });
    }




    /**
     * Shows the stored value of keyName in a debug toast.
     */
    public final void logPref(String keyName) {
        // A key that was never written reads as false.
        boolean storedValue = prefs.getBooleanPref(keyName,false);
        utils.showDebugToast("Value from Pref:" + storedValue);
    }

    /**
     * Links a box to a boolean key: each change is written under keyName, then read back and
     * toasted through logPref. It does not set the box's initial state, so callers check it first.
     */
    public final void bindCheckBox(CheckBox prefCheckBox, String keyName) {
        prefCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.putBooleanPref(keyName, isChecked);
                logPref(keyName);
            }
        });
    }

    public final void logValue(boolean isChecked) {
        utils.showDebugToast("Value:" + isChecked);
    }
}
