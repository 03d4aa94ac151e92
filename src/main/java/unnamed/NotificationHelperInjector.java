package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

/**
 * Members injector for NotificationHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class NotificationHelperInjector implements MembersInjector<NotificationHelper> {

    public static void injectInAppPromoHelper(NotificationHelper instance, InAppPromoHelper inAppPromoHelper) {
        instance.inAppPromoHelper = inAppPromoHelper;
    }

    public static void injectPrefs(NotificationHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectResources(NotificationHelper instance, Resources resources) {
        instance.resources = resources;
    }
}
