package unnamed;

import android.app.Activity;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * AppLinkOpener as UiInjector provides it, with the name PromoView calls.
 */
public class AppLauncher extends AppLinkOpener {
    @Inject
    AppPreferences prefs;
    @Inject
    DialogHelper dialogUtils;

    public AppLauncher() {
        AppClass.getComponent().inject(this);
    }

    public void openPlayStoreLink(Activity activity, String link, String event, String appName) {
        openAppLink(activity, link, event, appName);
    }
}
