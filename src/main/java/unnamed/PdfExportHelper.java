package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * Holds what the PDF export needs: the storage names, the shared utilities and the dialogs. The
 * component fills the fields when the helper is built.
 */
public class PdfExportHelper {

    @Inject
    FileNameHelper fileManager;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    DialogHelper dialogUtils;

    public PdfExportHelper() {
        AppClass.getComponent().inject(this);
    }
}
