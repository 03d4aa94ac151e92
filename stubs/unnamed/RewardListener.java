// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads, not served
// here), under the name PsdLayersActivity implements. onRewardEarned is onUserEarnedReward.
package unnamed;

public interface RewardListener {
    void onRewardEarned(RewardItem reward);
}
