/*
 * Holds a single NativeAdView reference in an immutable wrapper.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdViewHolder {
  public final NativeAdView adView;

  public AdViewHolder(NativeAdView view) {
    adView = view;
  }
}
