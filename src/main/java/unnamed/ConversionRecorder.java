package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibenor.psdconverter.common.AppClass;

/**
 * Remembers which source file each single-image conversion came from: a private preferences
 * file keyed by the output path, with the source path as the value.
 */
public class ConversionRecorder {

    public static final String STORE_NAME = "conversions";

    public ConversionRecorder() {
    }

    public void record(String srcPath, String outPath) {
        getStore().edit().putString(outPath, srcPath).apply();
    }

    private SharedPreferences getStore() {
        return AppClass.getInstance().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }
}
