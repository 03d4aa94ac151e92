/*
 * Adds tick-mark support to a SeekBar on top of the progress bar helper. loadFromAttributes reads
 * the thumb, the tick-mark drawable and its tint settings. setTickMark swaps the drawable and
 * binds it to the view, and drawTickMarks paints max+1 copies evenly across the padded width.
 * drawableStateChanged and jumpDrawablesToCurrentState pass the view's drawable state on to the
 * tick mark. The tint is reapplied whenever the drawable changes, but only if a tint flag is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * tickMark holds the drawable of the tickMark attribute read in loadFromAttributes. Marks are
 * tinted only from the tickMarkTint and tickMarkTintMode attributes.
 */
public class SeekBarTintHelper extends AppCompatProgressBarHelper {
    /**
     * Set only when the attribute is present, so an absent attribute leaves the drawable's own
     * tint untouched.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public final SeekBar view;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.view = seekBar;
    }

    public final void applyTickMarkTint() {
        if (this.tickMark != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate is called before wrapping so that tinting does not change other drawables
            // sharing the same constant state. The wrapped drawable replaces tickMark.
            this.tickMark = DrawableCompat.wrap(this.tickMark.mutate());
            if (this.hasTickMarkTint) {
                DrawableCompat.setTintList(this.tickMark, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableCompat.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            if (this.tickMark.isStateful()) {
                // A stateful drawable needs the view's current state to choose its tinted colour.
                this.tickMark.setState(this.view.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.view.getMax();
            // With max of 0 or 1, no marks are drawn. Otherwise max+1 marks are drawn, one for
            // each integer position from 0 to max.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // The bounds are half the size on each side of the origin, and a negative
                // intrinsic size gives a 2x2 box. For example, a 10x6 drawable gets the bounds
                // (-5,-3,5,3).
                int i = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int i2 = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMark.setBounds(-i, -i2, i, i2);
                // Spacing between marks. For example, a width of 220 with 10 padding on each side
                // and max 4 gives 200/4 = 50, placing marks at x = 10, 60, 110, 160 and 210.
                float width = ((float) ((this.view.getWidth() - this.view.getPaddingLeft()) - this.view.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                // Moves the origin to the left padding edge at the vertical centre. restoreToCount
                // undoes this translation and the ones made in the loop.
                canvas.translate((float) this.view.getPaddingLeft(), (float) (this.view.getHeight() / 2));
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    public void jumpDrawablesToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    /**
     * Both tint fields are filled before applyTickMarkTint, so one call applies the tint and the
     * tint mode together.
     */
    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        super.loadFromAttributes(attributeSet, defStyleAttr);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.view.getContext(), attributeSet, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.view, this.view.getContext(), R.styleable.AppCompatSeekBar, attributeSet, a.getWrappedTypeArray(), defStyleAttr, 0);
        Drawable thumbDrawable = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumbDrawable != null) {
            this.view.setThumb(thumbDrawable);
        }
        // Called before the tint attributes are read, so its own applyTickMarkTint uses the
        // earlier tint fields. The call at the end reapplies the tint with the loaded values.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        int i2 = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        if (a.hasValue(i2)) {
            // An unrecognised mode value keeps the current mode as the default.
            this.tickMarkTintMode = DrawableUtils.parseTintMode(a.getInt(i2, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int i3 = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (a.hasValue(i3)) {
            this.tickMarkTintList = a.getColorStateList(i3);
            this.hasTickMarkTint = true;
        }
        // Recycled once every value has been read. The typed array must not be used after this.
        a.recycle();
        applyTickMarkTint();
    }

    public void setTickMark(Drawable drawable) {
        Drawable drawable2 = this.tickMark;
        if (drawable2 != null) {
            // Clearing the old drawable's callback stops it from invalidating the view after it is
            // replaced.
            drawable2.setCallback(null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(this.view);
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.view));
            if (drawable.isStateful()) {
                drawable.setState(this.view.getDrawableState());
            }
            applyTickMarkTint();
        }
        // Invalidation runs even for null, so removing the tick mark redraws the bar without
        // marks.
        this.view.invalidate();
    }

    public void drawableStateChanged() {
        Drawable drawable = this.tickMark;
        // The view is asked to redraw only when setState reports that the state changed.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.view.getDrawableState())) {
            this.view.invalidateDrawable(drawable);
        }
    }
}
