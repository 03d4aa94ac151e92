package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.errors.StorageSpaceException;

import java.io.File;

/**
 * Checks that a folder's volume has room for a copy before it starts.
 */
public class StorageHelper {

    /**
     * Throws StorageSpaceException, whose message gives the needed and the free space, when
     * fewer than bytes are free where dir lives. A negative size (unknown) passes.
     */
    public void checkSpace(File dir, long bytes) {
        if (bytes < 0) {
            return;
        }
        long free = dir.getUsableSpace();
        if (free < bytes) {
            Context context = PathHelper.context();
            String needed = Formatter.formatShortFileSize(context, bytes);
            String available = Formatter.formatShortFileSize(context, free);
            throw new StorageSpaceException(context.getString(R.string.files_space_needed, needed, available));
        }
    }
}
