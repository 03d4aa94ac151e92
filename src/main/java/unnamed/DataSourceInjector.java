package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for DataSource: each method stores one dependency of the component in its
 * field.
 */
public abstract class DataSourceInjector implements MembersInjector<DataSource> {

    public static void injectGsonUtil(DataSource instance, GsonUtil gsonUtil) {
        instance.gsonUtil = gsonUtil;
    }

    public static void injectFileManager(DataSource instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectAppPreferences(DataSource instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectPrefs(DataSource instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
