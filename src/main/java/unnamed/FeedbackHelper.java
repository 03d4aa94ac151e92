package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The feedback helper of the settings panel, with the session tracker and tunables.
 */
public class FeedbackHelper {
    @Inject
    SessionTracker sessionTracker;
    @Inject
    ConfigStore configStore;

    public FeedbackHelper() {
        AppClass.getComponent().inject(this);
    }
}
