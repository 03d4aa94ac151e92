package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Thumbnails for the file grids. An image is its own thumbnail; a PSD's embedded thumbnail is
 * written once into the thumbnail cache, named after the document's path, size and date, so a
 * changed document gets a new one.
 */
public class FileHelper {

    private static final Set<String> IMAGE_EXTENSIONS =
            new HashSet<>(Arrays.asList("png", "jpg", "jpeg", "webp", "gif", "bmp"));

    private final ThumbnailHelper thumbnailHelper = new ThumbnailHelper();

    /**
     * The file to show for the document at path, or null when there is none.
     */
    public File getThumbnailFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File source = new File(path);
        if (!source.isFile()) {
            return null;
        }
        String ext = FileUtils.extensionOf(source.getName()).toLowerCase(Locale.ROOT);
        if (IMAGE_EXTENSIONS.contains(ext)) {
            return source;
        }
        if (!"psd".equals(ext)) {
            return null;
        }
        File thumbnail = new File(PathHelper.thumbnailsDir(), cacheKey(source) + ".jpg");
        if (thumbnail.isFile()) {
            return thumbnail;
        }
        return thumbnailHelper.extractPsdThumbnail(source, thumbnail) ? thumbnail : null;
    }

    private static String cacheKey(File source) {
        String id = source.getAbsolutePath() + ":" + source.length() + ":" + source.lastModified();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(id.hashCode());
        }
    }
}
