// Stand-in for com.google.android.gms.ads.AdError as passed to a failed full-screen show (Google
// Mobile Ads, not served here). It is the same type as AdError under the name RewardedAdLoader uses.
package unnamed;

public class AdShowError extends AdError {
    public AdShowError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
