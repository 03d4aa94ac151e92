package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for LayoutHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class LayoutHelperInjector implements MembersInjector<LayoutHelper> {

    public static void injectFunctionUtils(LayoutHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectFileListSource(LayoutHelper instance, FileListSource fileListSource) {
        instance.fileListSource = fileListSource;
    }
}
