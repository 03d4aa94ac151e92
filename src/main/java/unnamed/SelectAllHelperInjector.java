package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import dagger.MembersInjector;

/**
 * Members injector for SelectAllHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class SelectAllHelperInjector implements MembersInjector<SelectAllHelper> {

    public static void injectPrefs(SelectAllHelper instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectDialogUtils(SelectAllHelper instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectAppClass(SelectAllHelper instance, AppClass appClass) {
        instance.appClass = appClass;
    }
}
