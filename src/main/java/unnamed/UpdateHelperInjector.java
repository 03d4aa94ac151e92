/*
 * Static setters that write each of UpdateHelper's five injected fields directly, without going
 * through the component's inject call. They can reach those fields because the fields have no
 * access modifier and this class is in UpdateHelper's package. Each call replaces whatever the
 * field held before.
 */
package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for UpdateHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class UpdateHelperInjector implements MembersInjector<UpdateHelper> {

    public static void injectLayoutHelper(UpdateHelper instance, LayoutHelper layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }

    public static void injectFileManager(UpdateHelper instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    public static void injectRepository(UpdateHelper instance, Repository repository) {
        instance.repository = repository;
    }

    public static void injectPermissionManager(UpdateHelper instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }

    public static void injectDialogUtils(UpdateHelper instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }
}
