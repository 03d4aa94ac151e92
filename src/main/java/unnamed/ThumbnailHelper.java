package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Reads the JPEG thumbnail Photoshop stores in a PSD's image resources (resource 1036), so a
 * grid cell can show the document without decoding the whole image.
 */
public class ThumbnailHelper {

    private static final String TAG = "ThumbnailHelper";
    private static final int SIGNATURE_PSD = 0x38425053;       // "8BPS"
    private static final int SIGNATURE_RESOURCE = 0x3842494D;  // "8BIM"
    private static final int RESOURCE_THUMBNAIL = 1036;
    private static final int FORMAT_JPEG = 1;
    private static final int THUMBNAIL_HEADER_SIZE = 28;

    // Set by the injector; reading a thumbnail needs neither.
    @Inject
    ConfigStore configStore;
    @Inject
    FunctionUtils functionUtils;

    /**
     * Writes the thumbnail of psd to target as a JPEG file. False when the file is not a PSD,
     * has no JPEG thumbnail, or cannot be read.
     */
    public boolean extractPsdThumbnail(File psd, File target) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(psd)))) {
            if (in.readInt() != SIGNATURE_PSD) {
                return false;
            }
            // Version, reserved, channels, height, width, depth and colour mode.
            skipFully(in, 2 + 6 + 2 + 4 + 4 + 2 + 2);
            skipFully(in, readLength(in));

            long remaining = readLength(in);
            while (remaining >= 12) {
                if (in.readInt() != SIGNATURE_RESOURCE) {
                    return false;
                }
                int id = in.readUnsignedShort();
                int nameLength = in.readUnsignedByte();
                // The Pascal name, length byte included, is padded to an even size.
                int namePadded = (nameLength + 1) % 2 == 0 ? nameLength : nameLength + 1;
                skipFully(in, namePadded);
                long size = readLength(in);
                long sizePadded = size + (size % 2);
                remaining -= 4 + 2 + 1 + namePadded + 4 + sizePadded;

                if (id == RESOURCE_THUMBNAIL && size > THUMBNAIL_HEADER_SIZE) {
                    int format = in.readInt();
                    // Width, height, width bytes and total size.
                    skipFully(in, 16);
                    long jpegSize = in.readInt() & 0xFFFFFFFFL;
                    // Bits per pixel and planes.
                    skipFully(in, 4);
                    if (format != FORMAT_JPEG || jpegSize > size - THUMBNAIL_HEADER_SIZE) {
                        return false;
                    }
                    writeJpeg(in, jpegSize, target);
                    return true;
                }
                skipFully(in, sizePadded);
            }
        } catch (IOException e) {
            Logger.w(TAG, "no thumbnail read from " + psd.getAbsolutePath() + ": " + e);
            target.delete();
        }
        return false;
    }

    private static void writeJpeg(DataInputStream in, long size, File target) throws IOException {
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(target)) {
            long left = size;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    throw new EOFException("thumbnail cut short");
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private static long readLength(DataInputStream in) throws IOException {
        return in.readInt() & 0xFFFFFFFFL;
    }

    private static void skipFully(DataInputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            left -= skipped;
        }
    }
}
