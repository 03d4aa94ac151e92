/*
 * Permission screen that asks for permissions as soon as it is created and moves on to
 * MainActivity once the injected TaskExecutor runs the callback it was given. Results from the
 * system are routed back to that same TaskExecutor together with this activity.
 */
package com.mibenor.psdconverter.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

import unnamed.TaskExecutor;

public class PermissionActivity extends Activity {

    @Inject
    TaskExecutor permissionManager;

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before requestPermissions, which dereferences permissionManager.
        AppClass.getComponent().inject(this);
        setContentView(R.layout.activity_permission);
        requestPermissions();
    }

    public void requestPermissions() {
        permissionManager.requestPermissions(new Runnable() {
                                              @Override
                                              public void run() {
                                                  startMainActivity();
                                              }
                                          }, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String permissions[], int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
