package unnamed;

/**
 * AckDialogManager under the name BaseActivityInjector injects it by.
 */
public class InterstitialAdHelper extends InterstitialAdManager {
}
