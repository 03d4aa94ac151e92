/*
 * Holds one page of the document in a zoomable TouchImageView. The page source given at creation
 * can be null, a Bitmap, or a File loaded through Glide. A null source shows progress until a
 * "refresh_ai_page" RefreshEvent with a matching index delivers the Bitmap. Because every page
 * fragment receives each event, the comparison with the "pos" argument picks the right one.
 * EventBus registration lasts from onCreate to onDestroy, and taps on the image alternately ask
 * the listener to show or hide the chrome.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.helpers.views.TouchImageView;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.transition.Transition;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;

public class ShowPagesViewPagerFragment extends Fragment {
    String tagName = ShowPagesViewPagerFragment.class.getSimpleName();
    /**
     * Read from the "pos" argument in onCreate and matched against each event's page index.
     */
    private int position = 0;
    private TouchImageView imageView;
    private Bitmap pageBitmap;
    /**
     * pageSource and chromeListener are set directly in newInstance, not in the arguments. A
     * fragment that the platform recreates from its arguments has both null, so it takes the
     * progress path and taps reach no listener.
     */
    private Object pageSource;
    private ProgressBar progressBar;

    private ChromeToggleListener chromeListener;
    public interface ChromeToggleListener {
        public void onShow(View view);
        public void onHide(View view);
    }
    /**
     * Alternates between 0 and 1. Taps one, two and three call onShow, onHide and onShow.
     */
    private int toggleState = 0;
    /**
     * The state flips even when no listener is set, so the alternation stays in step.
     */
    private void toggleChrome(View view) {
        if (toggleState == 0) {
            if (chromeListener != null)
                chromeListener.onShow(view);
            toggleState++;
        }
        else {
            if (chromeListener != null)
                chromeListener.onHide(view);
            toggleState--;
        }
    }

    public static ShowPagesViewPagerFragment newInstance(int pos,Object pageSource, ChromeToggleListener listener)
    {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        ShowPagesViewPagerFragment fragment = new ShowPagesViewPagerFragment();
        fragment.pageSource = pageSource;
        fragment.chromeListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.lin_img_wrapper, null);
        return view;
    }
	private void hideProgress(){
        if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image view is built in code, added at full size over the wrapper, and capped at 5x
        // zoom.
        final RelativeLayout layout = view.findViewById(R.id.lin_img_wrapper);
        progressBar = layout.findViewById(R.id.progressBar);
        imageView = new TouchImageView(layout.getContext());
        imageView.setMaxZoom(5f);
        layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A null source leaves the page waiting for an event. A source that is neither a Bitmap
        // nor a File is never loaded.
        if (pageSource == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else if (pageSource instanceof Bitmap) {
            hideProgress();
            imageView.setImageBitmap((Bitmap) pageSource);
        }
		else {
			if(pageSource instanceof File) {
                Glide.with(this)
                        .asBitmap()
                        .load(pageSource)
                        .into(new SimpleTarget<Bitmap>() {
                            // A failed load hides the spinner and leaves the image empty.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                hideProgress();
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@Nullable Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                hideProgress();
                                imageView.setImageBitmap(bitmap);
                            }
                        });
			}
		}

        imageView.setOnClickListener(v -> {
            toggleChrome(v);
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        position = getArguments() != null ? getArguments().getInt("pos") : 0;
        Logger.error("mPos","mpos="+position);
    }


    /**
     * A null Bitmap in the event is ignored, and the spinner keeps running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        if (event != null && event.getType().equals("refresh_ai_page")) {
            // getData must be the page index, unboxed from an Integer, and getExtraData the Bitmap.
            final int pos = (int) event.getData();
            Logger.info(ShowPagesViewPagerFragment.class.getSimpleName(),"From Pos Argument : " + position);
            if(position!= pos){
                return;
            }
            Logger.info(ShowPagesViewPagerFragment.class.getSimpleName(),"Page Parsed from event: " + pos);
            pageBitmap = (Bitmap) event.getExtraData();
            if (pageBitmap != null) {
                 hideProgress();
                this.imageView.setImageBitmap(pageBitmap);
            }

        }
    }
}
