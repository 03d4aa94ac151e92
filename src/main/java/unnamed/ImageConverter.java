package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Writes a bitmap to a file as PNG, JPEG or WEBP through Bitmap.compress, or as a one-page PDF
 * the size of the bitmap.
 */
public class ImageConverter {

    public static final int QUALITY = 100;

    /**
     * Writes on an IO thread and reports the file, or the error, on the main thread. With asPdf
     * the format is not used.
     */
    public static void convert(Bitmap bitmap, Bitmap.CompressFormat format, File file, FileCallback callback, boolean asPdf) {
        Single.fromCallable(() -> write(bitmap, format, file, asPdf))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /**
     * Writes at once on the calling thread. A failed write leaves no partial file behind.
     */
    static File write(Bitmap bitmap, Bitmap.CompressFormat format, File file, boolean asPdf) throws IOException {
        if (bitmap == null) {
            throw new IOException("There is no image to write to " + file.getName());
        }
        if (!asPdf && format == null) {
            throw new IOException("No image format for " + file.getName());
        }
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        boolean written = false;
        try {
            if (asPdf) {
                writePdf(bitmap, file);
            } else {
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(format, QUALITY, out)) {
                        throw new IOException("Could not encode " + file.getName() + " as " + format);
                    }
                }
            }
            written = true;
        } finally {
            if (!written) {
                file.delete();
            }
        }
        return file;
    }

    private static void writePdf(Bitmap bitmap, File file) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            page.getCanvas().drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
    }

    /**
     * The compress format for an output extension: png, jpg or jpeg, webp. Null for pdf and
     * anything else.
     */
    public static Bitmap.CompressFormat formatFor(String extension) {
        if (extension == null) {
            return null;
        }
        switch (extension.toLowerCase(Locale.ROOT)) {
            case "png":
                return Bitmap.CompressFormat.PNG;
            case "jpg":
            case "jpeg":
                return Bitmap.CompressFormat.JPEG;
            case "webp":
                return Bitmap.CompressFormat.WEBP;
            default:
                return null;
        }
    }
}
