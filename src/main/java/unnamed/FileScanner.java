package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * UiInjector's name for the banner-ad loader. As the last of the banner chain it fits every
 * banner slot: BaseActivity's bannerHelper, SplashActivity's adLoader and FileConverterFragment's
 * adProvider. The component also gives it the application and the preferences.
 */
public class FileScanner extends AdHelper {
    @Inject
    public AppClass appClass;

    public FileScanner() {
        AppClass.getComponent().inject(this);
    }
}
