package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;

/**
 * AckDialogManager under the name and call the layers screen uses.
 */
public class AckDialogHelper extends ChooserTracker {

    public enum AckType {
        ACK_OPEN
    }

    public void showAckDialog(BaseActivity activity, AckType type) {
        showIfNeeded(activity, Trigger.valueOf(type.name()));
    }
}
