// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served here). A plain View
// that shows nothing and loads nothing over a network: every loadAd reports "no fill" to the
// AdListener on the main thread, so banner containers stay empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.AdError;
import unnamed.AdLoadError;
import unnamed.AdRequestFactory;

public class AdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * With no ad loaded there is nothing to show, so the view takes no room unless its size is
     * fixed by the layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing is requested: once the main thread is free, the listener (if any) hears "no fill".
     * A destroyed view does not report.
     */
    public void loadAd(AdRequestFactory request) {
        mainHandler.post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(new AdLoadError(AdError.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN));
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Drops the listener and any pending report.
     */
    public void destroy() {
        destroyed = true;
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
