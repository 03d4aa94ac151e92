/*
 * Shows one image file in a view that zooms up to 5x. initViews reads the file from the "file"
 * argument and posts an ImageLoadTask after a configured delay. The task's target later adds the
 * view to the root layout and calls updateSwipeHint. The swipe hint overlay keeps appearing until
 * it has been dismissed a configured number of times.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.helpers.views.TouchImageView;

import java.io.File;
import java.io.Serializable;

public class PreviewGlideSupFilesFragment extends BaseFragment {
    public File imageFile;
    public TouchImageView imageView;
    public LinearLayout overlayLayout;

    @Override
    public void initViews(View rootView) {
        final RelativeLayout relRoot = rootView.findViewById(R.id.relRoot);
        overlayLayout = rootView.findViewById(R.id.rel_overlay);
        imageView = new TouchImageView(relRoot.getContext());
        imageView.setMaxZoom(5f);
        Bundle bundle = getArguments();
        // Without arguments no load is posted, so the image view is never added.
        if (bundle != null) {
            // extract the image file
            Serializable serializable = bundle.getSerializable("file");
            // imageFile stays null if the argument is missing or not a File, and the load is still
            // posted.
            if (serializable != null && serializable instanceof File) {
                imageFile = (File) serializable;
            }
            final long delay = utils.getDelayMillis(simpleName, settings.getLoadDelayFor(simpleName));
            handler.postDelayed(new ImageLoadTask(this, relRoot), delay);
        }
    }

    public final void updateSwipeHint() {
        final int shownCount = preferences.getSwipeHintCount();
        final int shown = shownCount + 1;
        // Example: with a maximum of 3 and a stored count of 2, the overlay shows. Tapping it
        // stores 3, so the next preview hides it.
        if (shownCount < settings.getSwipeHintMaxCount()) {
            overlayLayout.setVisibility(View.VISIBLE);
        } else {
            overlayLayout.setVisibility(View.GONE);
        }
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setSwipeHintCount(shown);
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_glide_sup_files;
    }

    public LinearLayout getOverlayLayout() {
        return overlayLayout;
    }
}
