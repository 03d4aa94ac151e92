// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served here): the
// banner load callbacks. The stand-in AdView only ever reports a failed load.
package com.google.android.gms.ads;

import unnamed.AdLoadError;

public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(AdLoadError error);
}
