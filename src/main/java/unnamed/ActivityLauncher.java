package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Navigator under the name FileConverterFragment and ConvertedFilesWithinFolderActivity use.
 */
public class ActivityLauncher extends Navigator {

    public void launch(Activity activity, Class<?> screen, Bundle extras) {
        openActivity(activity, screen, extras);
    }
}
