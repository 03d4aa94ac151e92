package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for PdfExportHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class PdfExportHelperInjector implements MembersInjector<PdfExportHelper> {

    public static void injectFileManager(PdfExportHelper instance, FileNameHelper fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectFunctionUtils(PdfExportHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectDialogUtils(PdfExportHelper instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }
}
