package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * UiInjector's name for the interstitial (ack-dialog) manager. As the last of the AckDialogManager
 * chain it fits every interstitial slot: BaseActivity's ackDialogManager, PsdLayersActivity's
 * ackDialogHelper, and the chooserTracker of Repository and MatchingFilesController. The
 * component also gives it the event tracker.
 */
public class AppConfig extends AckDialogHelper {
    @Inject
    public EventTracker eventTracker;

    public AppConfig() {
        AppClass.getComponent().inject(this);
    }
}
