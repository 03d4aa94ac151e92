package unnamed;

import android.content.res.Resources;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * The file-options dialog as UiInjector knows it: only its collaborators, which the component
 * fills when the dialog is built. No screen of the app opens it.
 */
public class FileOptionsDialog {
    @Inject
    DialogHelper dialogUtils;
    @Inject
    AdManager adManager;
    @Inject
    Resources resources;
    @Inject
    FileManager fileManager;
    @Inject
    LayoutHelper layoutHelper;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    AppPreferences prefs;
    @Inject
    AppClass appClass;
    @Inject
    Repository repository;
    @Inject
    AppConfig appConfig;

    public FileOptionsDialog() {
        AppClass.getComponent().inject(this);
    }
}
