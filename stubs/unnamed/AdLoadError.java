// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served here), under
// the name the app's code uses. Every stand-in load fails with code 3, "No fill."
package unnamed;

public class AdLoadError extends AdError {
    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
