package com.mibenor.psdconverter.activities;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;

public class TestGif extends BaseActivity {

    public ImageView gifView;
    @Override
    public void initViews(View rootLayout) {
        // Get the ImageView reference
        gifView = findViewById(R.id.imgGif);

        // asGif must come before load so Glide decodes floating_circle as an animated GIF. imgGif
        // must exist in layout_test_gif.
        Glide.with(this)
                .asGif() // Specify that we're loading a GIF
                .load(R.drawable.floating_circle) // Resource ID for the GIF
                .into(gifView); // Set the output target to the ImageView
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_test_gif;
    }
}
