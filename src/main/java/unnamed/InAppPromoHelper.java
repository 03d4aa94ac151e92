package unnamed;

import android.content.res.Resources;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * Holds what in-app promotion (of the paid version and of the other apps) runs on; the
 * notification helper is given one.
 */
public class InAppPromoHelper {
    @Inject
    Resources resources;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    SessionHelper sessionHelper;
    @Inject
    AppClass appClass;
    @Inject
    AppLauncher appLauncher;
    @Inject
    QrHelper qrHelper;

    public InAppPromoHelper() {
        AppClass.getComponent().inject(this);
    }
}
