// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served here), under the
// name the Dagger component (UiInjector) provides it by.
package unnamed;

public class AdRequestBuilder extends AdRequestFactory {
    public AdRequestBuilder() {
    }
}
