package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * The settings panel's helpers as UiInjector wires them (the panel itself is Repository.show).
 */
public class Settings {
    @Inject
    ApkManager apkManager;
    @Inject
    AppPreferences prefs;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    FeedbackHelper feedbackHelper;
    @Inject
    SessionHelper sessionHelper;

    public Settings() {
        AppClass.getComponent().inject(this);
    }
}
