/*
 * Static setters that write six dependencies into PsdFileExporter's fields, one per call, with no
 * null check; each touches only its own field, so the calls can come in any order and a second
 * call replaces the earlier value.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for PsdFileExporter: each method stores one dependency of the component in its
 * field.
 */
public abstract class PsdFileExporterInjector implements MembersInjector<PsdFileExporter> {

    public static void injectDialogUtils(PsdFileExporter instance, DialogHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectFileUtils(PsdFileExporter instance, FileUtils fileUtils) {
        instance.fileUtils = fileUtils;
    }

    public static void injectAppClass(PsdFileExporter instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectStoragePaths(PsdFileExporter instance, StoragePaths storagePaths) {
        instance.storagePaths = storagePaths;
    }

    public static void injectFunctionUtils(PsdFileExporter instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    /**
     * Despite the method's name, the TaskExecutor passed here is stored in the taskExecutor field.
     */
    public static void injectPermissionManager(PsdFileExporter instance, TaskExecutor taskExecutor) {
        instance.taskExecutor = taskExecutor;
    }
}
