package com.mibenor.psdconverter.helpers.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.RefreshEvent;
import unnamed.hd0;

public class ViewerBottomSheet extends BottomSheetDialogFragment {


    public View contentView;

    /**
     * contentView is kept only in the field, not in args. It is added as a child in h2, so it must
     * not already have a parent, or addView throws IllegalStateException.
     */
    public static ViewerBottomSheet newInstance(View contentView) {

        Bundle args = new Bundle();

        ViewerBottomSheet fragment = new ViewerBottomSheet();
        fragment.contentView = contentView;
        fragment.F1(args);
        return fragment;
    }

    public ViewerBottomSheet.SheetListener dismissListener;

    /**
     * Notifies the listener before posting the resume event and before super.F0().
     */
    @Override
    public void F0() {
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }

        // Let the banner ad resume once the sheet goes away
        hd0.c().l(new RefreshEvent("resumeBannerAd"));

        super.F0();
    }

    @Override
    public void h2(Dialog dialog, int style) {
        super.h2(dialog, style);

        // A fresh wrapper is created on every h2 call, so the sheet content is always a single
        // LinearLayout holding contentView.
        LinearLayout linearLayout = new LinearLayout(this.z());
        linearLayout.removeAllViews();
        linearLayout.addView(contentView);

        dialog.setContentView(linearLayout);
        CoordinatorLayout.e params = (CoordinatorLayout.e) ((View) linearLayout.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.f();
        // The sheet opens fully expanded, and the callback is attached only when the parent's
        // behavior is a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior sheetBehavior = ((BottomSheetBehavior) behavior);
            sheetBehavior.Z0(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.L0(bottomSheetCallback);
        }
    }

    public BottomSheetBehavior.g bottomSheetCallback = new BottomSheetBehavior.g() {

        @Override
        public void b(View bottomSheet, float slideOffset) {
        }

        @Override
        public void c(View bottomSheet, int newState) {
            // Only the hidden state reaches V1(). Other states and slide offsets are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ViewerBottomSheet.this.V1();
            }
        }
    };


    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
    }

    /**
     * onFileDeleted receives the deleted File. onDismissed may be called both from FileInfoView
     * and from F0.
     */
    public interface SheetListener {
        void onFileDeleted(Object file);

        void onDismissed();
    }
}
