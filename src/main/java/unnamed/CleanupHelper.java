package unnamed;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.common.AppClass;

/**
 * Frees what a closed screen leaves in memory: the images Glide keeps in its memory cache and
 * bitmap pool. Must run on the main thread, as onDestroy does.
 */
public class CleanupHelper {
    private static final String TAG = "CleanupHelper";

    public void cleanUp() {
        Glide.get(AppClass.getInstance()).clearMemory();
        Logger.d(TAG, "image memory cleared");
    }
}
