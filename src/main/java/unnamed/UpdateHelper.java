package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The main screen's update helper as UiInjector wires it.
 */
public class UpdateHelper {
    @Inject
    LayoutHelper layoutHelper;
    @Inject
    FileManager fileManager;
    @Inject
    Repository repository;
    @Inject
    TaskExecutor permissionManager;
    @Inject
    DialogHelper dialogUtils;

    public UpdateHelper() {
        AppClass.getComponent().inject(this);
    }
}
