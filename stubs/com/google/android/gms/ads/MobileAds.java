// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served here). Starting
// the SDK contacts nothing; it is only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "ads SDK stand-in started: no network, every load reports no fill");
    }
}
