package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Where files are listed from: the storage roots a search walks, and the plain files of one
 * folder.
 */
public class FileListSource {

    // Set by the injector; listing runs on the caller's thread.
    @Inject
    AppExecutors appExecutors;

    private final SdcardHelper sdcardHelper = new SdcardHelper();

    /**
     * The device storage root, then the SD card root when one is mounted.
     */
    public List<File> getStorageRoots() {
        List<File> roots = new ArrayList<>();
        File external = Environment.getExternalStorageDirectory();
        if (external != null && external.isDirectory()) {
            roots.add(external);
        }
        String sdcard = sdcardHelper.getSdcardPath();
        if (!TextUtils.isEmpty(sdcard)) {
            File sdcardRoot = new File(sdcard);
            if (sdcardRoot.isDirectory() && !roots.contains(sdcardRoot)) {
                roots.add(sdcardRoot);
            }
        }
        return roots;
    }

    /**
     * The regular files directly in dir, most recently modified first; empty when dir cannot be
     * listed.
     */
    public List<File> listNewestFirst(File dir) {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return Collections.emptyList();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }
}
