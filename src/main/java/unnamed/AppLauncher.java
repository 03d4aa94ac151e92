package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * AppLinkOpener as UiInjector provides it (PromoView opens its store links through it).
 */
public class AppLauncher extends AppLinkOpener {
    @Inject
    AppPreferences prefs;
    @Inject
    DialogHelper dialogUtils;

    public AppLauncher() {
        AppClass.getComponent().inject(this);
    }
}
