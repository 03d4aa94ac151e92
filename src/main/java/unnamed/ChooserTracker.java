package unnamed;

/**
 * AckDialogManager under the name MatchingFilesController uses: opening the file chooser counts as
 * a trigger (recordTrigger), and an invalid pick may show the interstitial (shouldShowAd).
 */
public class ChooserTracker extends InterstitialAdHelper {
}
