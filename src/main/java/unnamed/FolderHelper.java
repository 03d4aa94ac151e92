package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * Made by each folder grid for its host screen; the grid keeps it but calls nothing on it.
 */
public class FolderHelper {

    public final Context context;
    // Set by the injector; the grid calls nothing that reads them.
    @Inject
    DialogHelper dialogUtils;
    @Inject
    Resources resources;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    AppPreferences prefs;
    @Inject
    AppConfig appConfig;

    public FolderHelper(Context context) {
        this.context = context;
    }
}
