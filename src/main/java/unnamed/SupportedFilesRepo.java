package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * The supported input types. The list is the supported-files JSON: the copy received from the
 * server (kept in AppPreferences under FILE_NAME) when there is one, else the copy shipped in
 * the app's assets.
 */
public class SupportedFilesRepo {

    public static final String TAG = "SupportedFilesRepo";
    public static final String FILE_NAME = "supportedFiles.json";

    /**
     * The JSON shape: {"version": n, "listSupportedFiles": [SupportedFileModel...]}.
     */
    private static final class SupportedFilesConfig {
        int version;
        List<SupportedFileModel> listSupportedFiles;
    }

    public List<SupportedFileModel> getSupportedFiles() {
        Context context = PathHelper.context();
        List<SupportedFileModel> files = parse(new AppPreferences(context).getFileJsonFromServer(FILE_NAME));
        if (files.isEmpty()) {
            files = parse(new GsonUtil().readAssetJson(FILE_NAME));
        }
        return files;
    }

    private static List<SupportedFileModel> parse(String json) {
        List<SupportedFileModel> files = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return files;
        }
        try {
            SupportedFilesConfig config = new Gson().fromJson(json, SupportedFilesConfig.class);
            if (config != null && config.listSupportedFiles != null) {
                for (SupportedFileModel model : config.listSupportedFiles) {
                    if (model != null && !TextUtils.isEmpty(model.getExtensionName())) {
                        files.add(model);
                    }
                }
            }
        } catch (JsonParseException e) {
            Logger.e(TAG, "supported files JSON not readable", e);
        }
        return files;
    }
}
