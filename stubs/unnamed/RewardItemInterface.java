// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for the binder interface of Google Mobile Ads' IRewardItem (not served here).
package unnamed;

public interface RewardItemInterface {
    String getType();

    int getAmount();
}
