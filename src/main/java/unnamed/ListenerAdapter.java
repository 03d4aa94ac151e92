/*
 * Turns background-state callbacks into handler messages for a GoogleApiManager. Each change is
 * posted as message 1 carrying the boolean, so the manager's handler processes it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class ListenerAdapter implements BackgroundDetector.BackgroundStateChangeListener {
    public final GoogleApiManager owner;

    public ListenerAdapter(GoogleApiManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        GoogleApiManager target = this.owner;
        GoogleApiManager.getHandler(target).sendMessage(GoogleApiManager.getHandler(target).obtainMessage(1, Boolean.valueOf(z)));
    }
}
