package com.mibenor.psdconverter.helpers.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class ViewerBottomSheet extends BottomSheetDialogFragment {


    public View contentView;

    /**
     * contentView is kept only in the field, not in args. It is added as a child in setupDialog, so it must
     * not already have a parent, or addView throws IllegalStateException.
     */
    public static ViewerBottomSheet newInstance(View contentView) {

        Bundle args = new Bundle();

        ViewerBottomSheet fragment = new ViewerBottomSheet();
        fragment.contentView = contentView;
        fragment.setArguments(args);
        return fragment;
    }

    public ViewerBottomSheet.SheetListener dismissListener;

    /**
     * Notifies the listener before posting the resume event and before super.onDestroyView().
     */
    @Override
    public void onDestroyView() {
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }

        // Let the banner ad resume once the sheet goes away
        EventBus.getDefault().post(new RefreshEvent("resumeBannerAd"));

        super.onDestroyView();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // A fresh wrapper is created on every setupDialog call, so the sheet content is always a single
        // LinearLayout holding contentView.
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.removeAllViews();
        linearLayout.addView(contentView);

        dialog.setContentView(linearLayout);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) linearLayout.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The sheet opens fully expanded, and the callback is attached only when the parent's
        // behavior is a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior sheetBehavior = ((BottomSheetBehavior) behavior);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        }
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only the hidden state reaches dismiss(). Other states and slide offsets are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ViewerBottomSheet.this.dismiss();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, process restore), the sheet has no content view to
        // show, so it closes without building its dialog.
        if (contentView == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    /**
     * onFileDeleted receives the deleted File. onDismissed may be called both from FileInfoView
     * and from onDestroyView.
     */
    public interface SheetListener {
        void onFileDeleted(Object file);

        void onDismissed();
    }
}
