/*
 * Keeps a CheckedTextView's check-mark tint state and applies it to the check-mark drawable.
 * loadFromAttributes reads the styled attributes once: it sets the check-mark drawable first, then
 * the tint list and mode through CheckedTextViewCompat. The setters record a value plus a has-flag
 * and re-run applyCheckMarkTint at once. That method reads the view's current drawable, so a tint
 * set before any drawable exists takes effect only when it is called again later.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class CheckedTextViewHelper {
    public final CheckedTextView view;
    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    /**
     * Set once a tint list is given, even a null one, so an explicit null is still applied instead
     * of being ignored.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    /**
     * Toggled by applyPendingTint, so consecutive calls alternate between applying the tint and
     * skipping it.
     */
    public boolean pendingUpdate;

    public CheckedTextViewHelper(CheckedTextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        int[] attrIds = AppStyleables.CheckedTextView;

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                context,
                attrs,
                attrIds,
                defStyleAttr,
                0);
        // Records the attribute data for the view together with the resolved values, reusing the
        // wrapped TypedArray rather than reading it again.
        ViewCompat.saveAttributeDataForStyleable(view,
                context,
                attrIds,
                attrs,
                a.getWrappedTypeArray(),
                defStyleAttr,
                0);

        // a.recycle() sits in finally, so it runs even when loading a drawable throws.
        try {
            // First look for checkMarkCompat. That way, we'll defer to it if both checkMark and
            // checkMarkCompat are used.
            boolean checkMarkCompatSet = false;
            if (a.hasValue(AppStyleables.CheckedTextView_checkMarkCompat)) {
                int resId = a.getResourceId(AppStyleables.CheckedTextView_checkMarkCompat, 0);
                // A zero id means the attribute holds no resource reference, so no drawable is
                // set.
                if (resId != 0) {
                    try {
                        view.setCheckMarkDrawable(AppCompatResources.getDrawable(
                                view.getContext(), resId));
                        checkMarkCompatSet = true;
                    } catch (Resources.NotFoundException nfe) {
                        // Failed to get the image. We'll give checkMark or the system default
                        // a chance to handle it.
                    }
                }
            }

            // If we didn't use checkMarkCompat, try to read checkMark.
            if (!checkMarkCompatSet && a.hasValue(AppStyleables.CheckedTextView_android_checkMark)) {
                // Reached only when checkMarkCompat was absent, zero, or failed to load. Unlike
                // that branch, a missing resource here is not caught.
                int resId = a.getResourceId(AppStyleables.CheckedTextView_android_checkMark, 0);
                if (resId != 0) {
                    view.setCheckMarkDrawable(AppCompatResources.getDrawable(
                            view.getContext(), resId));
                }
            }

            if (a.hasValue(AppStyleables.CheckedTextView_checkMarkTint)) {
                CheckedTextViewCompat.setCheckMarkTintList(view,
                        a.getColorStateList(AppStyleables.CheckedTextView_checkMarkTint));
            }

            if (a.hasValue(AppStyleables.CheckedTextView_checkMarkTintMode)) {
                // -1 is the fallback when the enum has no int value; null is the mode returned
                // when parsing gives no match.
                CheckedTextViewCompat.setCheckMarkTintMode(view, DrawableUtils.parseTintMode(a.getInt(
                        AppStyleables.CheckedTextView_checkMarkTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public void setCheckMarkTintList(ColorStateList tintList) {
        checkMarkTintList = tintList;
        hasTintList = true;

        applyCheckMarkTint();
    }

    public ColorStateList getCheckMarkTintList() {
        return checkMarkTintList;
    }

    public void setCheckMarkTintMode(PorterDuff.Mode tintMode) {
        checkMarkTintMode = tintMode;
        hasTintMode = true;

        applyCheckMarkTint();
    }

    public PorterDuff.Mode getCheckMarkTintMode() {
        return checkMarkTintMode;
    }

    /**
     * Does nothing when there is no drawable or when neither a tint list nor a tint mode was ever
     * set.
     */
    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(view);
        if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
            // mutate() gives the wrapper its own state, so tinting does not spread to other
            // drawables that share the same loaded resource.
            checkMarkDrawable = DrawableCompat.wrap(checkMarkDrawable).mutate();
            if (hasTintList) {
                DrawableCompat.setTintList(checkMarkDrawable, checkMarkTintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(checkMarkDrawable, checkMarkTintMode);
            }
            if (checkMarkDrawable.isStateful()) {
                // A newly tinted stateful drawable must receive the view's current drawable state,
                // or it would draw the default-state color until the next state change.
                checkMarkDrawable.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    /**
     * Starting with pendingUpdate false, the first call sets it and applies the tint; the second
     * call only clears it and returns; the third applies again.
     */
    public void applyPendingTint() {
        if (pendingUpdate) {
            pendingUpdate = false;
            return;
        }

        pendingUpdate = true;
        applyCheckMarkTint();
    }
}
