/*
 * Static setters that write four dependencies into fields RecentFilesManager inherits from
 * FileSearcher, one per call and with no null check; each touches only its own field, so the calls
 * can come in any order.
 */
package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for RecentFilesManager: each method stores one dependency of the component in its
 * field.
 */
public abstract class RecentFilesManagerInjector implements MembersInjector<RecentFilesManager> {

    public static void injectFileListSource(RecentFilesManager instance, FileListSource fileListSource) {
        instance.fileListSource = fileListSource;
    }

    public static void injectConfigStore(RecentFilesManager instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectFileManager(RecentFilesManager instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectConverterConfig(RecentFilesManager instance, ConverterConfig converterConfig) {
        instance.converterConfig = converterConfig;
    }
}
