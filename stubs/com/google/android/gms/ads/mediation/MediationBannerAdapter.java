// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
