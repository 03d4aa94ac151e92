package unnamed;

/**
 * AckDialogManager under the name the Dagger component (UiInjector) provides it by.
 */
public class InterstitialAdManager extends AckDialogManager {
}
