/*
 * Relays ad load events to a stored listener. A plain load passes the ad given at construction to
 * onLoaded, a response-based load passes the result's details to onResult, and a load failure is
 * ignored. Both forwarding paths do nothing when the listener is null.
 */
package unnamed;

public final class AdLoadCallback extends BaseAdListener {
  public final AdListener callback;
  public final LoadedAd ad;

  public AdLoadCallback(AdListener listener, LoadedAd ad) {
    this.callback = listener;
    this.ad = ad;
  }

  @Override
  public final void onAdFailedToLoad(int err) {}

  @Override
  public final void onAdLoaded() {
    AdCallback provider = callback;
    if (provider != null) {
      LoadedAd ad = this.ad;
      if (ad != null) {
        provider.onLoaded(ad);
      }
    }
  }

  @Override
  public final void onAdLoadedFromResponse(AdResult result) {
    AdCallback provider = callback;
    if (provider != null) {
      provider.onResult(result.getDetails());
    }
  }
}
