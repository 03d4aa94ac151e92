// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served here), under the
// name RewardedAdLoader injects. It carries nothing: the stand-in ads never send a request.
// OpenAdRequest and AdRequestBuilder are the same request under the other names the code uses.
package unnamed;

public class AdRequestFactory {
    public AdRequestFactory() {
    }
}
