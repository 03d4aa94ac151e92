package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes every layer that has pixels to
 * FileNameHelper.LAYERS_ROOT_PATH/&lt;ext&gt;/&lt;psd name&gt;/&lt;layer name&gt;.&lt;ext&gt;, showing
 * the progress, and says when it is done. A name already taken gets "_1", "_2" and so on, so no
 * earlier output is overwritten.
 */
public class LayersConverter {

    public static final String TAG = LayersConverter.class.getSimpleName();

    private final File psdFile;
    private final List<LayerItem> layers;
    private final String extension;
    private final BaseActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    public LayersConverter(File psdFile, List<LayerItem> layers, String extension, BaseActivity activity) {
        this.psdFile = psdFile;
        this.layers = layers == null ? new ArrayList<>() : new ArrayList<>(layers);
        this.extension = (extension == null || extension.isEmpty() ? Repository.DEFAULT_EXTENSION : extension).toLowerCase(Locale.ROOT);
        this.activity = activity;
    }

    public void start() {
        List<LayerItem> withPixels = new ArrayList<>();
        for (LayerItem item : layers) {
            if (item != null && item.getLayer() != null && item.getLayer().getImage() != null) {
                withPixels.add(item);
            }
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.core_convertingLayers));
        progressDialog.setMax(withPixels.size());
        progressDialog.setCancelable(false);
        progressDialog.show();
        Single.fromCallable(() -> writeLayers(withPixels))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(written -> onDone(written, withPixels.size()), this::onFailed);
    }

    /**
     * Runs on the IO thread. A layer that fails is logged and the others go on; the written files
     * are returned.
     */
    private List<File> writeLayers(List<LayerItem> items) {
        File folder = getOutputFolder();
        folder.mkdirs();
        Bitmap.CompressFormat format = ImageConverter.formatFor(extension);
        boolean asPdf = "pdf".equals(extension);
        EventTracker eventTracker = new EventTracker();
        List<File> written = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            PsdLayer layer = items.get(i).getLayer();
            File target = getFreeFile(folder, fileNameOf(layer.getName(), i));
            try {
                ImageConverter.write(layer.getImage(), format, target, asPdf);
                written.add(target);
                eventTracker.addRecent(target.getName(), target.getPath());
            } catch (Exception e) {
                Logger.error(TAG, "Layer not written: " + layer.getName(), e);
                CrashReporting.reportNonFatal(e);
            }
            final int done = i + 1;
            mainHandler.post(() -> showProgress(done));
        }
        return written;
    }

    private File getOutputFolder() {
        return new File(FileNameHelper.LAYERS_ROOT_PATH + File.separator + extension + File.separator + FileUtils.baseNameOf(psdFile.getName()));
    }

    private void showProgress(int done) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(done);
        }
    }

    private void onDone(List<File> written, int total) {
        dismissProgress();
        if (activity.isFinishing()) {
            return;
        }
        String message = String.format(activity.getString(R.string.core_layersConvertedMsg),
                written.size(), total, extension.toUpperCase(Locale.ROOT), getOutputFolder().getAbsolutePath());
        new AlertDialog.Builder(activity)
                .setTitle(written.isEmpty() ? R.string.operationFailed : R.string.core_layersConvertedTitle)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void onFailed(Throwable error) {
        dismissProgress();
        CrashReporting.reportNonFatal(error);
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.operationFailed)
                .setMessage(R.string.somethingWentWrong)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The layer name as a file name: separators become "_", and an empty name becomes
     * "layer_&lt;n&gt;".
     */
    private String fileNameOf(String layerName, int index) {
        String name = layerName == null ? "" : layerName.replace('/', '_').replace('\u0000', '_').trim();
        if (name.isEmpty()) {
            name = "layer_" + (index + 1);
        }
        return name;
    }

    private File getFreeFile(File folder, String name) {
        File file = new File(folder, name + "." + extension);
        int suffix = 1;
        while (file.exists()) {
            file = new File(folder, name + "_" + suffix + "." + extension);
            suffix++;
        }
        return file;
    }
}
