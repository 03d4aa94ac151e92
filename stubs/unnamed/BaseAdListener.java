// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public abstract class BaseAdListener {
    public abstract void onAdFailedToLoad(int error);

    public abstract void onAdLoaded();

    public abstract void onAdLoadedFromResponse(AdResult result);
}
