/*
 * Takes the result of a Glide bitmap load started by an ImageLoadTask and applies it to that
 * task's preview fragment. On success, the bitmap goes into the fragment's zoomable image view.
 * That view is then added to the task's layout to fill it, and the swipe hint is refreshed. On
 * failure, a dialog is shown and the host activity closes once the user confirms. Both paths first
 * call showResults(-1) on the fragment.
 */
package com.mibenor.psdconverter.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.mibenor.psdconverter.R;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.Logger;

public class ImageLoadTarget extends SimpleTarget {
    public final ImageLoadTask task;

    public ImageLoadTarget(ImageLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Logger.log(task.fragment.simpleName, "failed");
        task.fragment.showResults(-1);

        // tell the user and close the screen on confirmation
        task.fragment.adsManager.showMessageDialog(task.fragment.activity, R.string.operationFailed, R.string.somethingWentWrong, () -> finishActivity());

        super.onLoadFailed(errorDrawable);
    }

    @Override
            public void onResourceReady(Object resource, Transition transition) {
                // Glide passes an untyped resource. The request in ImageLoadTask uses asBitmap(),
                // so this cast holds for loads started there.
                onBitmapLoaded((Bitmap) resource, transition);
            }

            public void onBitmapLoaded(Bitmap resource, Transition transition) {
                // add the image view into the layout
                task.fragment.showResults(-1);

                task.fragment.imageView.setImageBitmap(resource);
                task.layout.addView(task.fragment.imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // refresh hint
                task.fragment.updateSwipeHint();
            }

    private void finishActivity() {
        task.fragment.activity.finish();
    }
}
