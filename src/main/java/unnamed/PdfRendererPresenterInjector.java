/*
 * Static setters that each write one dependency into a field of a PdfRendererPresenter. They keep
 * no state, check nothing and can run in any order, and each overwrites its field. Some method
 * names follow the injected type rather than the field written.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for PdfRendererPresenter: each method stores one dependency of the component in its
 * field.
 */
public abstract class PdfRendererPresenterInjector implements MembersInjector<PdfRendererPresenter> {

    public static void injectFunctionUtils(PdfRendererPresenter instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectAppClass(PdfRendererPresenter instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    /**
     * The ConfigStore is stored in the field renderSettings.
     */
    public static void injectConfigStore(PdfRendererPresenter instance, ConfigStore renderSettings) {
        instance.renderSettings = renderSettings;
    }

    /**
     * The FileNameHelper is stored in the field fileStorage.
     */
    public static void injectFileManager(PdfRendererPresenter instance, FileNameHelper fileStorage) {
        instance.fileStorage = fileStorage;
    }

    public static void injectPrefs(PdfRendererPresenter instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
