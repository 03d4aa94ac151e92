/*
 * Four static setters fill ItemActionHandler's resources, functionUtils, dialogs and shareHelper
 * fields by direct assignment, so those fields must be visible from the package unnamed.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for ItemActionHandler: each method stores one dependency of the component in its
 * field.
 */
public abstract class ItemActionHandlerInjector implements MembersInjector<ItemActionHandler> {

    public static void injectResources(ItemActionHandler instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectFunctionUtils(ItemActionHandler instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    /**
     * The DialogHelper goes into the field named dialogs. Like the other setters, it assigns
     * without a null check, so the last call wins.
     */
    public static void injectDialogUtils(ItemActionHandler instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectShareHelper(ItemActionHandler instance, ShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }
}
