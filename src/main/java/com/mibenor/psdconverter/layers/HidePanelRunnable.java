/*
 * Hides the activity's message panel when run; it is posted with a delay so the panel disappears
 * on its own.
 */
package com.mibenor.psdconverter.layers;

import android.view.View;

public class HidePanelRunnable implements Runnable {

    private final PsdLayersActivity activity;

    public HidePanelRunnable (PsdLayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        activity.messageLayout.setVisibility(View.GONE);
    }
}
