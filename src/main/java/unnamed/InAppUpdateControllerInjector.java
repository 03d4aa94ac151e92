/*
 * Static setters for six fields of InAppUpdateController, each assigning its field directly. A
 * setter's name can differ from the field and type it writes, so read the body before relying on
 * the name.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for InAppUpdateController: each method stores one dependency of the component in its
 * field.
 */
public abstract class InAppUpdateControllerInjector implements MembersInjector<InAppUpdateController> {

    public static void injectResources(InAppUpdateController instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectAppClass(InAppUpdateController instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    public static void injectPrefs(InAppUpdateController instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectFunctionUtils(InAppUpdateController instance, FunctionUtils utils) {
        instance.utils = utils;
    }

    /**
     * Despite its name, this writes the dialogRegistry field with a DialogRegistry.
     */
    public static void injectSessionHelper(InAppUpdateController instance, DialogRegistry dialogRegistry) {
        instance.dialogRegistry = dialogRegistry;
    }

    /**
     * This one fills configHelper from a DialogHelper argument.
     */
    public static void injectDialogUtils(InAppUpdateController instance, DialogHelper configHelper) {
        instance.configHelper = configHelper;
    }
}
