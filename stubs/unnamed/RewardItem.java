// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads, not served here).
package unnamed;

public interface RewardItem {
    int getAmount();

    String getType();
}
