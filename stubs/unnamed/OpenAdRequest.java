// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads, not served
// here), under the name AppOpenAdManager uses.
package unnamed;

public class OpenAdRequest extends AdRequestFactory {

    public static class Builder {
        public OpenAdRequest build() {
            return new OpenAdRequest();
        }
    }
}
