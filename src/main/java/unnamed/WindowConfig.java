/*
 * Holds four dependencies that the constructor fills by asking the app-wide component to inject
 * this instance, so they are set once construction returns.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * The window settings UiInjector gives Repository.
 */
public class WindowConfig {
    @Inject
    AppPreferences prefs;
    @Inject
    ConfigStore configStore;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    PremiumStatus premiumStatus;

    public WindowConfig() {
        AppClass.getComponent().inject(this);
    }
}
