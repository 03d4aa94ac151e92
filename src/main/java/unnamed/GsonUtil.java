package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mibenor.psdconverter.common.AppClass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Reads JSON bundled in the app's assets and turns JSON text into model objects with Gson.
 */
public class GsonUtil {
    private static final String TAG = "GsonUtil";
    private final Gson gson = new Gson();

    @Inject
    AppExecutors appExecutors;
    @Inject
    AppPreferences prefs;

    public GsonUtil() {
        AppClass.getComponent().inject(this);
    }

    /** The asset's text, or null when it cannot be read. */
    public String readAssetJson(String assetName) {
        try (InputStream in = AppClass.getInstance().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e(TAG, "cannot read asset " + assetName, e);
            CrashReporting.reportNonFatal(e);
            return null;
        }
    }

    /** The parsed object, or null for null, empty or malformed JSON. */
    public Object fromJson(String json, Class<?> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.e(TAG, "cannot parse json for " + type.getSimpleName(), e);
            CrashReporting.reportNonFatal(e);
            return null;
        }
    }
}
