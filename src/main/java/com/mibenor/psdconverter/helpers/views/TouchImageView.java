/*
 * Shows a bitmap that can be pinch-zoomed and dragged through an image matrix. onMeasure fits the
 * image inside the view, centres it, resets zoom to 1 and computes the fitted size and pan limits.
 * The touch listener passes every event to a ScaleGestureDetector, then pans by finger movement,
 * holding each translation in the range [-maxTranslate, 0]. ScaleListener changes currentZoom in
 * small steps within minZoom and maxZoom and refreshes the pan limits. onMeasure divides by the
 * bitmap size, so setImageBitmap must have set it before the view is measured.
 */
package com.mibenor.psdconverter.helpers.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

// This class will provide touch effects like zoom and drag to ImageView
public class TouchImageView extends AppCompatImageView {
    public Context context;
    public float viewWidth, viewHeight;
    public float imageWidth, imageHeight;
    public float scaledImageWidth, scaledImageHeight;
    /**
     * Margins left on each side when the fitted image is centred at zoom 1.
     */
    public float offsetX, offsetY;
    public float minZoom, maxZoom;
    public float currentZoom;
    /**
     * How far the image may move left or up: the zoomed fitted size minus the view size.
     * Translation stays between minus this value and 0.
     */
    public float maxTranslateX;
    public float maxTranslateY;
    public Matrix matrix = new Matrix();
    public float[] matrixValues;
    /**
     * 0 means idle, 1 a one-finger drag, and 2 a pinch, which ScaleListener sets.
     */
    public int touchMode = 0;
    public PointF lastTouch = new PointF();
    public PointF downTouch = new PointF();
    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        minZoom = (float) 1.0;
        maxZoom = (float) 3.0;
        currentZoom = (float) 1.0;
        // onMeasure replaces this starting translation, because setScale resets the matrix.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PointF curTouch;
                float transX, transY, deltaX, deltaY;

                // The detector sees each event first, so onScaleBegin can set touchMode to 2
                // before the MOVE case checks it, which stops panning during a pinch.
                scaleDetector.onTouchEvent(event);
                matrix.getValues(matrixValues);
                transX = matrixValues[Matrix.MTRANS_X];
                transY = matrixValues[Matrix.MTRANS_Y];
                curTouch = new PointF(event.getX(), event.getY());
                deltaX = 0f;
                deltaY = 0f;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(event.getX(), event.getY());
                        downTouch.set(lastTouch);
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        int downDiffX = (int) Math.abs(curTouch.x - downTouch.x);
                        int downDiffY = (int) Math.abs(curTouch.y - downTouch.y);

                        // Counts as a tap when the finger ends within 3 px of the down point on
                        // both axes: down at (100,100) and up at (102,101) calls performClick.
                        if (downDiffX < 3 && downDiffY < 3) {
                            performClick();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            deltaX = curTouch.x - lastTouch.x;
                            deltaY = curTouch.y - lastTouch.y;
                            // Size of the fitted image at the current zoom, rounded, used to
                            // decide which axes can pan.
                            float fittedWidth = Math.round(scaledImageWidth * currentZoom);
                            float fittedHeight = Math.round(scaledImageHeight * currentZoom);

                            // When the image is narrower than the view, horizontal panning is
                            // disabled and only vertical movement is clamped. With transY -10 and
                            // deltaY +25 the sum would be 15 > 0, so deltaY becomes 10 and the
                            // image stops at 0.
                            if (fittedWidth < viewWidth) {
                                deltaX = 0;
                                if (transY + deltaY > 0) {
                                    deltaY = -transY;
                                } else if (transY + deltaY < -maxTranslateY) {
                                    deltaY = -(transY + maxTranslateY);
                                }
                            } else if (fittedHeight < viewHeight) {
                                deltaY = 0;
                                if (transX + deltaX > 0) {
                                    deltaX = -transX;
                                } else if (transX + deltaX < -maxTranslateX) {
                                    deltaX = -(transX + maxTranslateX);
                                }
                            } else {
                                if (transX + deltaX > 0) {
                                    deltaX = -transX;
                                } else if (transX + deltaX < -maxTranslateX) {
                                    deltaX = -(transX + maxTranslateX);
                                }

                                if (transY + deltaY > 0) {
                                    deltaY = -transY;
                                } else if (transY + deltaY < -maxTranslateY) {
                                    deltaY = -(transY + maxTranslateY);
                                }
                            }
                            matrix.postTranslate(deltaX, deltaY);
                            // lastTouch moves only while dragging, so deltas are always measured
                            // from the previous drag position.
                            lastTouch.set(curTouch.x, curTouch.y);
                        }
                        break;
                }
                // The matrix is reapplied after every event, including events that changed
                // nothing.
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //
        // Rescale image
        //
        float scaleX = (float) viewWidth / (float) imageWidth;
        float scaleY = (float) viewHeight / (float) imageHeight;
        // Fits the whole image inside the view. For a 1000x500 view and a 2000x2000 image, the
        // scales are 0.5 and 0.25, so 0.25 is used; the image becomes 500x500 and is centred with
        // offsetX 250 and offsetY 0.
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        currentZoom = (float) 1.0;

        // Center the image
        float redundantYSpace = (float) viewHeight - (scale * (float) imageHeight);
        float redundantXSpace = (float) viewWidth - (scale * (float) imageWidth);
        offsetY = redundantYSpace / (float) 2;
        offsetX = redundantXSpace / (float) 2;
        matrix.postTranslate(offsetX, offsetY);

        float displayWidth = viewWidth - (2 * offsetX);
        float displayHeight = viewHeight - (2 * offsetY);
        // Equal to zoom × displayWidth − viewWidth. At zoom 1 in the example above this gives
        // -500; at zoom 3 it gives 1500 − 1000 = 500 px of horizontal pan.
        float right = (viewWidth * currentZoom) - viewWidth - (2 * offsetX * currentZoom);
        float bottom = (viewHeight * currentZoom) - viewHeight - (2 * offsetY * currentZoom);

        // The image's fitted size at zoom 1; touch and scale code multiply it by currentZoom.
        scaledImageWidth = displayWidth;
        scaledImageHeight = displayHeight;

        maxTranslateX = right;
        maxTranslateY = bottom;
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
    }

    /**
     * Does not clamp the current zoom; the new limit takes effect on the next scale event.
     */
    public void setMaxZoom(float x) {
        maxZoom = x;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float previousZoom = currentZoom;
            // Each scale event may change zoom by at most 5% either way.
            float scaleFactor = (float) Math.min(Math.max(.95f, detector.getScaleFactor()), 1.05);
            currentZoom *= scaleFactor;

            // At a limit, the factor is recomputed so the matrix moves exactly to that limit: from
            // 2.9 with factor 1.05, zoom would reach 3.045, so zoom becomes 3 and the factor
            // becomes 3 / 2.9 ≈ 1.0345.
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scaleFactor = maxZoom / previousZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / previousZoom;
            }

            float right = (viewWidth * currentZoom) - viewWidth - (2 * offsetX * currentZoom);
            float bottom = (viewHeight * currentZoom) - viewHeight - (2 * offsetY * currentZoom);

            maxTranslateX = right;
            maxTranslateY = bottom;

            float fittedWidth = scaledImageWidth * currentZoom;
            float fittedHeight = scaledImageHeight * currentZoom;

            // While the zoomed image still fits the view in either direction, it scales around the
            // view centre; otherwise it scales around the fingers' focus point.
            if (fittedWidth <= viewWidth || fittedHeight <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
                // Only zooming out can leave the image past its pan limits, so the translation is
                // read after scaling and pulled back.
                if (scaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float transX = matrixValues[Matrix.MTRANS_X];
                    float transY = matrixValues[Matrix.MTRANS_Y];
                    if (scaleFactor < 1) {
                        fittedWidth = Math.round(scaledImageWidth * currentZoom);
                        // If the image is narrower than the view, only the vertical offset is
                        // corrected; otherwise only the horizontal one.
                        if (fittedWidth < viewWidth) {
                            if (transY < -maxTranslateY) {
                                matrix.postTranslate(0, -(transY + maxTranslateY));
                            } else if (transY > 0) {
                                matrix.postTranslate(0, -transY);
                            }
                        } else {
                            if (transX < -maxTranslateX) {
                                matrix.postTranslate(-(transX + maxTranslateX), 0);
                            } else if (transX > 0) {
                                matrix.postTranslate(-transX, 0);
                            }
                        }
                    }
                }
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                matrix.getValues(matrixValues);
                float transX = matrixValues[Matrix.MTRANS_X];
                float transY = matrixValues[Matrix.MTRANS_Y];
                // Zooming out around the focus point can move both axes past their limits, so both
                // are pulled back.
                if (scaleFactor < 1) {
                    if (transX < -maxTranslateX) {
                        matrix.postTranslate(-(transX + maxTranslateX), 0);
                    } else if (transX > 0) {
                        matrix.postTranslate(-transX, 0);
                    }
                    if (transY < -maxTranslateY) {
                        matrix.postTranslate(0, -(transY + maxTranslateY));
                    } else if (transY > 0) {
                        matrix.postTranslate(0, -transY);
                    }
                }
            }
            return true;
        }
    }
}
