package unnamed;

/**
 * AckDialogManager under the name the Dagger component (UiInjector) provides it by. The names of
 * the screen-open interstitial form one line of subclasses (AckDialogManager, InterstitialAdManager,
 * InterstitialAdHelper, ChooserTracker, AckDialogHelper), so the last of them fits every slot; all
 * share one ad.
 */
public class InterstitialAdManager extends AckDialogManager {
}
