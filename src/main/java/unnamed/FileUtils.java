package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File and URI helpers shared by the storage classes: display names and sizes of content URIs,
 * extensions, MIME types, unique names and stream copies.
 */
public class FileUtils {

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("psd", "image/vnd.adobe.photoshop");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("zip", "application/zip");
    }

    /**
     * The display name the provider reports for a content URI, or the last path segment for any
     * other URI. Null when the URI names nothing.
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).getName();
        }
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return null;
        }
        // Document ids such as "primary:Download/a.psd" carry the folder in the segment.
        int slash = Math.max(segment.lastIndexOf('/'), segment.lastIndexOf(':'));
        return slash >= 0 ? segment.substring(slash + 1) : segment;
    }

    /**
     * The size in bytes the provider reports, the file length for file URIs, or -1 when unknown.
     */
    public static long getFileSize(Context context, Uri uri) {
        if (uri == null) {
            return -1;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.isFile() ? file.length() : -1;
        }
        String size = queryString(context, uri, OpenableColumns.SIZE);
        if (!TextUtils.isEmpty(size)) {
            try {
                return Long.parseLong(size);
            } catch (NumberFormatException e) {
                Logger.w("FileUtils", "size not a number: " + size);
            }
        }
        return -1;
    }

    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Logger.w("FileUtils", "query of " + column + " failed for " + uri + ": " + e);
        }
        return null;
    }

    /**
     * The text after the last dot of a file name, as written; "" when the name has none.
     */
    public static String extensionOf(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * The name without its extension.
     */
    public static String baseNameOf(String fileName) {
        String name = new File(fileName).getName();
        String ext = extensionOf(name);
        return ext.isEmpty() ? name : name.substring(0, name.length() - ext.length() - 1);
    }

    /**
     * The MIME type of an extension (any case, with or without the dot), or null when unknown.
     */
    public static String mimeTypeFor(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        ext = ext.toLowerCase(Locale.ROOT);
        String mime = MIME_TYPES.get(ext);
        if (mime == null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return mime;
    }

    /**
     * A file named fileName in dir, or name_1.ext, name_2.ext ... when that name is taken.
     */
    public static File uniqueFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        String base = baseNameOf(fileName);
        String ext = extensionOf(fileName);
        int n = 1;
        while (file.exists()) {
            file = new File(dir, base + "_" + n + (ext.isEmpty() ? "" : "." + ext));
            n++;
        }
        return file;
    }

    /**
     * Copies the whole stream into target, replacing what it held. The stream is not closed.
     */
    public static long copy(InputStream in, File target) throws IOException {
        long total = 0;
        try (OutputStream out = new FileOutputStream(target, false)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }
}
