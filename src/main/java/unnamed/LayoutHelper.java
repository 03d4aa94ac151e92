package unnamed;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * UiInjector's name for the screen opener it puts into the navigator and activityLauncher fields
 * of the grids and fragments.
 */
public class LayoutHelper extends ActivityLauncher {
    @Inject
    FunctionUtils functionUtils;
    @Inject
    FileListSource fileListSource;

    public LayoutHelper() {
        AppClass.getComponent().inject(this);
    }
}
