package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.FileConverterActivity;

/**
 * Opens the converter screen. The args carry the keys FileConverterFragment reads: "file",
 * "extToConvertIn", "isFromLayers", "layerName" and "fileNameWithoutExt".
 */
public class ConverterLauncher {

    public ConverterLauncher() {
    }

    public void openConverter(BaseActivity activity, Bundle args) {
        Intent intent = new Intent(activity, FileConverterActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivity(intent);
    }
}
