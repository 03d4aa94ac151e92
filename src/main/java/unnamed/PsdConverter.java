package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a PSD file into a bitmap of its merged composite image and keeps a PNG copy of it.
 */
public class PsdConverter {

    /**
     * Decodes srcPsdPath on an IO thread, writes the composite as a PNG at dstPngPath and hands
     * the bitmap, or the error, to the callback on the main thread.
     */
    public static ConversionTask convert(String srcPsdPath, String dstPngPath, BitmapCallback callback) {
        Disposable disposable = Single.fromCallable(() -> decodeToPng(srcPsdPath, dstPngPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
        return new ConversionTask(disposable);
    }

    static Bitmap decodeToPng(String srcPsdPath, String dstPngPath) throws IOException {
        PsdDocument document = new PsdDocument(new FileInputStream(srcPsdPath), false);
        Bitmap bitmap = document.getImage();
        if (bitmap == null) {
            throw new IOException("The PSD file has no composite image");
        }
        File target = new File(dstPngPath);
        File folder = target.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write the PNG " + dstPngPath);
            }
        }
        return bitmap;
    }
}
