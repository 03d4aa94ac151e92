/*
 * A LinearLayout whose measure pass turns the width spec into an exact square, with both sides
 * equal to the offered width. If the parent's current size is larger in either direction, it takes
 * the parent's full size instead, which may not be square.
 */
package com.mibenor.psdconverter.helpers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

// This will maintain the aspect ratio of image to square
public class SquareLayout extends LinearLayout {
    public final double aspectRatio = 1.0;


    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is taken from the width to keep the layout square
        int originalHeight = MeasureSpec.getSize(widthMeasureSpec);

        int finalWidth, finalHeight;

        finalWidth = MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY);

        finalHeight = MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY);


        ViewParent parentView = getParent();
        if (parentView != null && parentView instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parentView;
            // Example: with a parent of 400x600 and a 300 width spec, 300 < 400, so the layout
            // measures 400x600. Before the parent's first layout its size is 0, so the square is
            // kept.
            if (originalWidth < parentGroup.getWidth() || originalHeight < parentGroup.getHeight()) {
                finalWidth = MeasureSpec.makeMeasureSpec(parentGroup.getWidth(), MeasureSpec.EXACTLY);
                finalHeight = MeasureSpec.makeMeasureSpec(parentGroup.getHeight(), MeasureSpec.EXACTLY);
            }
        }


        super.onMeasure(finalWidth, finalHeight);
    }

}
