package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for FileListSource: each method stores one dependency of the component in its
 * field.
 */
public abstract class FileListSourceInjector implements MembersInjector<FileListSource> {

    public static void injectAppExecutors(FileListSource instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
