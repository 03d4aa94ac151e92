package unnamed;

/**
 * AckDialogManager under the name the layers screen uses.
 */
public class AckDialogHelper extends ChooserTracker {
}
