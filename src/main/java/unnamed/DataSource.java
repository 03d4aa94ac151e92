package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * UiInjector's name for the supported-file-types repository: a DataSource is a
 * SupportedFilesRepo, so it also fills ChildFilesFragment's supportedFilesRepo. The component
 * gives it what its injector sets.
 */
public class DataSource extends SupportedFilesRepo {
    @Inject
    GsonUtil gsonUtil;
    @Inject
    AppPreferences appPreferences;
    @Inject
    FileManager fileManager;
    @Inject
    AppPreferences prefs;

    public DataSource() {
        AppClass.getComponent().inject(this);
    }
}
