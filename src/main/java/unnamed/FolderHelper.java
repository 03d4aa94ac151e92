package unnamed;

import android.content.Context;

/**
 * Made by each folder grid for its host screen; the grid keeps it but calls nothing on it.
 */
public class FolderHelper {

    public final Context context;

    public FolderHelper(Context context) {
        this.context = context;
    }
}
