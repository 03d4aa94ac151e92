/*
 * Serialises minimal PSD files into byte arrays: a header for 3-channel 8-bit RGB, empty
 * colour-mode and resource sections, an optional layer section, and a raw or PackBits composite.
 * flat and layered both go through build, which calls layerInfo for the layer records and their
 * channel data. channel, plane and packBits fill each channel with one repeated byte.
 * DataOutputStream writes every multi-byte value big-endian.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Test data: builds small 8-bit RGB PSD files from the public file-format description. Each layer is a
 * solid ARGB colour over its bounds; the composite is one solid colour.
 */
public final class TestPsd {

    /** One layer: name, bounds, fill colour, and whether its channels are PackBits (RLE) compressed. */
    public static final class Layer {
        final String name;
        /**
         * Bounds use the PSD order top, left, bottom, right; width is right minus left and height
         * is bottom minus top. argb holds alpha in its top byte.
         */
        final int top, left, bottom, right, argb;
        final boolean rle;

        public Layer(String name, int top, int left, int bottom, int right, int argb, boolean rle) {
            this.name = name;
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
            this.argb = argb;
            this.rle = rle;
        }
    }

    private TestPsd() {
    }

    /** A PSD with no layer section and a raw composite. */
    public static byte[] flat(int width, int height, int rgb) throws IOException {
        return build(width, height, rgb, false);
    }

    /** A PSD with the given layers and an RLE composite. */
    public static byte[] layered(int width, int height, int rgb, Layer... layers) throws IOException {
        return build(width, height, rgb, true, layers);
    }

    public static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private static byte[] build(int width, int height, int rgb, boolean rleComposite, Layer... layers) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Header: signature, version 1, six zero reserved bytes, 3 channels, height before width,
        // depth 8 and colour mode 3 (RGB).
        out.writeBytes("8BPS");
        out.writeShort(1);
        out.write(new byte[6]);
        out.writeShort(3);
        out.writeInt(height);
        out.writeInt(width);
        out.writeShort(8);
        out.writeShort(3);
        out.writeInt(0);
        out.writeInt(0);
        byte[] layerInfo = layers.length == 0 ? new byte[0] : layerInfo(layers);
        if (layerInfo.length == 0) {
            out.writeInt(0);
        } else {
            // The section length counts the 4-byte layer info length, the layer info itself and a
            // trailing zero global mask length; with no layers, the section is just a zero length.
            out.writeInt(4 + layerInfo.length + 4);
            out.writeInt(layerInfo.length);
            out.write(layerInfo);
            out.writeInt(0);
        }
        out.writeShort(rleComposite ? 1 : 0);
        // For 0x336699, the shifts give red 0x33, green 0x66 and blue 0x99; the byte cast in plane
        // keeps only the low byte.
        int[] shifts = {16, 8, 0};
        byte[][] planes = new byte[3][];
        for (int c = 0; c < 3; c++)
            planes[c] = plane(width * height, rgb >> shifts[c]);
        if (!rleComposite) {
            for (byte[] plane : planes)
                out.write(plane);
        } else {
            // In the RLE composite, the byte counts of all rows come first, channel by channel and
            // top to bottom, followed by the packed rows in the same order.
            byte[][] rows = new byte[3 * height][];
            for (int c = 0; c < 3; c++)
                for (int y = 0; y < height; y++)
                    rows[c * height + y] = packBits(Arrays.copyOfRange(planes[c], y * width, (y + 1) * width));
            for (byte[] row : rows)
                out.writeShort(row.length);
            for (byte[] row : rows)
                out.write(row);
        }
        return bytes.toByteArray();
    }

    private static byte[] layerInfo(Layer[] layers) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        ByteArrayOutputStream channelData = new ByteArrayOutputStream();
        out.writeShort(layers.length);
        // Ids 0, 1 and 2 are red, green and blue, and -1 is transparency; the shift at the same
        // index picks the matching byte of argb, with 24 selecting alpha.
        int[] ids = {0, 1, 2, -1};
        int[] shifts = {16, 8, 0, 24};
        for (Layer layer : layers) {
            out.writeInt(layer.top);
            out.writeInt(layer.left);
            out.writeInt(layer.bottom);
            out.writeInt(layer.right);
            out.writeShort(4);
            int w = layer.right - layer.left, h = layer.bottom - layer.top;
            for (int c = 0; c < 4; c++) {
                byte[] data = channel(w, h, layer.argb >> shifts[c], layer.rle);
                out.writeShort(ids[c]);
                out.writeInt(data.length);
                channelData.write(data);
            }
            // Blend signature and normal mode, then opacity 255, clipping, flags and filler.
            out.writeBytes("8BIMnorm");
            out.write(new byte[]{(byte) 255, 0, 0, 0});
            byte[] name = layer.name.getBytes(StandardCharsets.ISO_8859_1);
            // The Pascal name is its length byte plus its characters, padded to a multiple of 4:
            // "Logo" takes 5 bytes, padded to 8, and "Background" takes 11, padded to 12. The
            // extra data length adds 8 for the zero mask and blending-range lengths.
            int padded = (name.length + 1 + 3) / 4 * 4;
            out.writeInt(8 + padded);
            out.writeInt(0);
            out.writeInt(0);
            out.write(name.length);
            out.write(name);
            out.write(new byte[padded - name.length - 1]);
        }
        // Channel data follows all the records, in channel-entry order, and the block is padded to
        // an even length.
        out.write(channelData.toByteArray());
        if (bytes.size() % 2 == 1)
            out.write(0);
        return bytes.toByteArray();
    }

    private static byte[] channel(int w, int h, int value, boolean rle) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Each channel has its own compression flag; an empty layer gets only the raw flag, so its
        // channel is 2 bytes long.
        out.writeShort(rle && w > 0 && h > 0 ? 1 : 0);
        if (w <= 0 || h <= 0)
            return bytes.toByteArray();
        byte[] plane = plane(w * h, value);
        if (!rle) {
            out.write(plane);
            return bytes.toByteArray();
        }
        byte[][] rows = new byte[h][];
        for (int y = 0; y < h; y++)
            rows[y] = packBits(Arrays.copyOfRange(plane, y * w, (y + 1) * w));
        for (byte[] row : rows)
            out.writeShort(row.length);
        for (byte[] row : rows)
            out.write(row);
        return bytes.toByteArray();
    }

    private static byte[] plane(int size, int value) {
        byte[] plane = new byte[size];
        Arrays.fill(plane, (byte) value);
        return plane;
    }

    /** PackBits for a row of one repeated byte: runs of at most 128. */
    private static byte[] packBits(byte[] row) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < row.length; ) {
            // A run of n equal bytes, up to 128, is written as header 1 - n plus the byte; write
            // keeps the low byte, so a row of 6 gives 0xFB then the value. A single remaining byte
            // uses header 0, and a row of 130 becomes runs of 128 and 2.
            int run = Math.min(128, row.length - i);
            if (run == 1) {
                out.write(0);
            } else {
                out.write(1 - run);
            }
            out.write(row[i]);
            i += run;
        }
        return out.toByteArray();
    }
}
