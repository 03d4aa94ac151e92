/*
 * Seven static setters, one for each @Inject field of InAppPromoHelper, whose constructor asks the
 * component to inject it. Each writes its field directly, so the fields must stay visible from the
 * package unnamed.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for InAppPromoHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class InAppPromoHelperInjector implements MembersInjector<InAppPromoHelper> {

    /**
     * Each setter is a bare assignment with no null check and no guard against repeat calls, so
     * the last value passed wins.
     */
    public static void injectResources(InAppPromoHelper instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectDialogUtils(InAppPromoHelper instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectFunctionUtils(InAppPromoHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectSessionHelper(InAppPromoHelper instance, SessionHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    /**
     * Stores the application instance as an ordinary field, alongside the static
     * AppClass.getComponent() route the helper uses in its constructor.
     */
    public static void injectAppClass(InAppPromoHelper instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectAppLauncher(InAppPromoHelper instance, AppLauncher appLauncher) {
        instance.appLauncher = appLauncher;
    }

    public static void injectQrHelper(InAppPromoHelper instance, QrHelper qrHelper) {
        instance.qrHelper = qrHelper;
    }
}
