/*
 * Static setters that store each collaborator in the matching package-visible field of a
 * FileOptionsDialog. Each one only assigns its argument with no checks. The order of calls
 * therefore does not matter, and a null argument leaves that field null.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for FileOptionsDialog: each method stores one dependency of the component in its
 * field.
 */
public abstract class FileOptionsDialogInjector implements MembersInjector<FileOptionsDialog> {

    /**
     * The setter is named after the field, dialogUtils, not after its DialogHelper type.
     */
    public static void injectDialogUtils(FileOptionsDialog instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectAdManager(FileOptionsDialog instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectResources(FileOptionsDialog instance, Resources resources) {
        instance.resources = resources;
    }

    /**
     * The parameter is FileManager, the subclass the dialog's field is declared with. A
     * FileNameHelper that is not a FileManager cannot be passed.
     */
    public static void injectFileManager(FileOptionsDialog instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectLayoutHelper(FileOptionsDialog instance, LayoutHelper layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }

    public static void injectFunctionUtils(FileOptionsDialog instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPrefs(FileOptionsDialog instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The dialog receives the application instance itself, alongside its other collaborators.
     */
    public static void injectAppClass(FileOptionsDialog instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectRepository(FileOptionsDialog instance, Repository repository) {
        instance.repository = repository;
    }

    public static void injectAppConfig(FileOptionsDialog instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
