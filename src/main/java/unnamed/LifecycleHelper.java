package unnamed;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.common.AppClass;

/**
 * Work done when the main screen goes away: the decoded images (file thumbnails, page bitmaps,
 * app icons) held in memory are dropped.
 */
public class LifecycleHelper {

    public void destroy() {
        Glide.get(AppClass.getInstance()).clearMemory();
    }
}
