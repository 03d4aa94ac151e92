package unnamed;

import android.view.View;

/**
 * Fades a view in or out. A view faded out ends GONE, so it no longer takes taps.
 */
public final class ViewFader {
    private static final long DURATION_MS = 300;

    private ViewFader() {
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(DURATION_MS).setListener(null);
    }

    public static void fadeOut(final View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
