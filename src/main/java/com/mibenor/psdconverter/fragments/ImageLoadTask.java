/*
 * Runnable that starts the bitmap load for a preview fragment once its posted delay has passed. It
 * skips the load if the fragment is no longer added. Results go to an ImageLoadTarget built around
 * this task.
 */
package com.mibenor.psdconverter.fragments;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class ImageLoadTask implements Runnable {

    public final PreviewGlideSupFilesFragment fragment;
    public final RelativeLayout layout;

    public ImageLoadTask(PreviewGlideSupFilesFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (!fragment.isFragmentAdded()) {
            return;
        }

        Glide.with(fragment.activity).asBitmap().load(fragment.imageFile).into(new ImageLoadTarget(this));
    }

}
