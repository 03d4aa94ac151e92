package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for ThumbnailHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class ThumbnailHelperInjector implements MembersInjector<ThumbnailHelper> {

    public static void injectConfigStore(ThumbnailHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectFunctionUtils(ThumbnailHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }
}
