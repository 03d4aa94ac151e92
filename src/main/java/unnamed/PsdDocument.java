/*
 * Parses the whole document in one pass from the constructor, through a Reader that counts bytes
 * so each length-prefixed section can be skipped to its declared end even when only part of it was
 * read. The section field names the part being read and goes into error messages, so a short file
 * becomes an IOException saying where it ended. Layers come out as PsdLayer objects holding
 * decoded channel planes. The composite is kept as raw planes and turned into a bitmap only on the
 * first getImage call. unpackBits, toBitmap and the name helpers are static and work without an
 * instance.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an Adobe Photoshop document (.psd, version 1) as the public file-format specification
 * lays it out: the file header, the colour mode data and image resources (both skipped), the
 * layer and mask information with each layer's channel image data, and the merged composite
 * image at the end. Channel data may be raw or PackBits (RLE) compressed. RGB and grayscale
 * documents of 8 or 16 bits per channel are read; anything else ends in an IOException that
 * names what was met. The stream is closed when reading ends.
 */
public class PsdDocument {

    public static final int SIGNATURE = 0x38425053; // "8BPS"
    public static final int RESOURCE_SIGNATURE = 0x3842494D; // "8BIM"
    public static final int RESOURCE_SIGNATURE_64 = 0x38423634; // "8B64"

    public static final int MODE_BITMAP = 0;
    public static final int MODE_GRAYSCALE = 1;
    public static final int MODE_INDEXED = 2;
    public static final int MODE_RGB = 3;
    public static final int MODE_CMYK = 4;
    public static final int MODE_MULTICHANNEL = 7;
    public static final int MODE_DUOTONE = 8;
    public static final int MODE_LAB = 9;

    public static final int COMPRESSION_RAW = 0;
    public static final int COMPRESSION_RLE = 1;
    public static final int COMPRESSION_ZIP = 2;
    public static final int COMPRESSION_ZIP_PREDICTION = 3;

    /**
     * Header values checked by readHeader: channels 1..56, width and height at least 1, depth 8 or
     * 16, and colorMode RGB or grayscale. Every later step relies on these ranges.
     */
    private int channels;
    private int height;
    private int width;
    private int depth;
    private int colorMode;
    // A negative layer count says the first extra channel of the composite holds its transparency.
    private boolean compositeHasAlpha;
    /**
     * Filled in file order by readLayerInfo. It stays empty when layers are skipped or the file
     * has none.
     */
    private final List<PsdLayer> layers = new ArrayList<>();
    /**
     * Decoded composite planes in red, green, blue, alpha order, or gray, alpha. getImage sets it
     * to null once the bitmap is built, so the bytes are no longer held.
     */
    private byte[][] compositePlanes;
    private Bitmap compositeImage;
    /**
     * Updated before each step, by the constructor and by readLayerInfo, so that any error message
     * can name where reading stopped.
     */
    private String section = "header";

    /**
     * Reads the layers as well as the composite.
     */
    public PsdDocument(InputStream inputStream) throws IOException {
        this(inputStream, true);
    }

    /**
     * With readLayers false the layer and mask section is skipped by its length, which is all the
     * composite needs.
     */
    PsdDocument(InputStream inputStream, boolean readLayers) throws IOException {
        if (inputStream == null) {
            throw new IOException("No PSD input stream");
        }
        // The sections are read strictly in file order, and each step starts exactly where the
        // previous one left the reader.
        Reader reader = new Reader(inputStream);
        try {
            readHeader(reader);
            section = "colour mode data";
            // Colour mode data and image resources each start with a 4-byte length, so both are
            // passed over whole without being parsed.
            reader.skipFully(reader.readUInt());
            section = "image resources";
            reader.skipFully(reader.readUInt());
            section = "layer and mask information";
            readLayerAndMaskInfo(reader, readLayers);
            section = "composite image data";
            readComposite(reader);
        } catch (EOFException e) {
            throw new IOException("The PSD file ends early, in its " + section, e);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
                // Nothing is left to release once reading has ended.
            }
        }
    }

    /**
     * The list is filled only during construction; callers get a view they cannot modify.
     */
    public List<PsdLayer> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    /**
     * The merged composite image as an ARGB_8888 bitmap, built on first use.
     */
    public synchronized Bitmap getImage() {
        // The method is synchronized, so two threads cannot both build the bitmap. After the first
        // build compositePlanes is null and later calls return the cached bitmap. If no composite
        // planes were read, both fields are null and null is returned.
        if (compositeImage == null && compositePlanes != null) {
            compositeImage = PsdDocument.toBitmap(width, height, depth, colorMode, compositePlanes);
            compositePlanes = null;
        }
        return compositeImage;
    }

    private void readHeader(Reader reader) throws IOException {
        // fourCc turns a mismatched signature into printable text for the message.
        int signature = reader.readInt();
        if (signature != SIGNATURE) {
            throw new IOException("Not a PSD file: the signature is \"" + fourCc(signature) + "\", not \"8BPS\"");
        }
        int version = reader.readUShort();
        if (version == 2) {
            throw new IOException("Unsupported PSD version 2 (large document format, PSB)");
        }
        if (version != 1) {
            throw new IOException("Unsupported PSD version " + version);
        }
        // Six reserved bytes follow the version.
        reader.skipFully(6);
        channels = reader.readUShort();
        height = reader.readInt();
        width = reader.readInt();
        depth = reader.readUShort();
        colorMode = reader.readUShort();
        // Each check turns a value that later decoding cannot handle into a named IOException
        // before any pixel data is read.
        if (channels < 1 || channels > 56) {
            throw new IOException("Invalid PSD channel count " + channels);
        }
        if (height < 1 || width < 1) {
            throw new IOException("Invalid PSD size " + width + " x " + height);
        }
        if (depth != 8 && depth != 16) {
            throw new IOException("Unsupported PSD depth: " + depth + " bits per channel");
        }
        if (colorMode != MODE_RGB && colorMode != MODE_GRAYSCALE) {
            throw new IOException("Unsupported PSD colour mode: " + modeName(colorMode) + " (" + colorMode + ")");
        }
        // Grayscale needs only one channel, and channels >= 1 already ensures that.
        if (colorMode == MODE_RGB && channels < 3) {
            throw new IOException("An RGB PSD needs 3 channels, this one has " + channels);
        }
        // Called only to reject a width whose row size would not fit in an int; the returned value
        // is discarded.
        rowBytes(width, depth);
    }

    private void readLayerAndMaskInfo(Reader reader, boolean readLayers) throws IOException {
        // The section end is fixed before anything inside is read, so every path can finish at end
        // however much was parsed.
        long length = reader.readUInt();
        long end = reader.position() + length;
        // A zero length means there is no layer or mask data, so compositeHasAlpha keeps its
        // default of false.
        if (length == 0) {
            return;
        }
        long layerInfoLength = reader.readUInt();
        if (!readLayers) {
            // Only the sign of the layer count is needed, for the composite's transparency.
            if (layerInfoLength >= 2) {
                // Only when the layer info holds at least the 2-byte count; with less, alpha stays
                // false.
                compositeHasAlpha = reader.readShort() < 0;
            }
            reader.skipTo(end);
            return;
        }
        // layerInfoEnd lets the reader jump past any bytes of the layer info that readLayerInfo
        // leaves unread.
        long layerInfoEnd = reader.position() + layerInfoLength;
        if (layerInfoLength > 0) {
            readLayerInfo(reader);
            reader.skipTo(layerInfoEnd);
        }
        // Four bytes are needed for the mask length. The skip is capped at end, so a bad length
        // cannot carry the reader past the section.
        if (reader.position() + 4 <= end) {
            // global layer mask info
            long maskLength = reader.readUInt();
            reader.skipFully(Math.min(maskLength, end - reader.position()));
        }
        // 16- and 32-bit documents keep their layers in an "Lr16"/"Lr32" block here instead.
        while (reader.position() + 12 <= end) {
            // A tagged block is signature, key and 4-byte length before its data, so at least 12
            // bytes must remain for a header.
            int signature = reader.readInt();
            int key = reader.readInt();
            long blockLength = reader.readUInt();
            long blockEnd = reader.position() + blockLength;
            // A signature other than RESOURCE_SIGNATURE or RESOURCE_SIGNATURE_64 ends the scan.
            // skipTo(end) below still lands on the section end.
            if (signature != RESOURCE_SIGNATURE && signature != RESOURCE_SIGNATURE_64) {
                break;
            }
            String keyName = fourCc(key);
            // These blocks are used only when the plain layer info produced no layers, so layers
            // are never read twice.
            if (layers.isEmpty() && ("Lr16".equals(keyName) || "Lr32".equals(keyName)) && blockLength > 0) {
                readLayerInfo(reader);
            }
            // A block claiming to run past the section end stops the scan instead of moving the
            // reader beyond end.
            if (blockEnd > end) {
                break;
            }
            reader.skipTo(blockEnd);
        }
        reader.skipTo(end);
    }

    private void readLayerInfo(Reader reader) throws IOException {
        // The count is read as signed: a negative value is a flag, not an error. For -2, alpha is
        // set and two records are read.
        int count = reader.readShort();
        if (count < 0) {
            compositeHasAlpha = true;
            count = -count;
        }
        List<LayerRecord> records = new ArrayList<>(count);
        // Every layer record is read before any channel data, which then follows in the same layer
        // and channel order as the records.
        for (int i = 0; i < count; i++) {
            section = "layer record " + (i + 1) + " of " + count;
            records.add(readLayerRecord(reader, i));
        }
        for (int i = 0; i < records.size(); i++) {
            LayerRecord record = records.get(i);
            section = "channel image data of layer \"" + record.name + "\"";
            // Keyed by channel id. Channels that return null (masks, layers without area, data
            // shorter than 2 bytes) get no entry.
            Map<Integer, byte[]> planes = new HashMap<>();
            for (ChannelInfo channel : record.channels) {
                byte[] plane = readLayerChannel(reader, record, channel);
                if (plane != null) {
                    planes.put(channel.id, plane);
                }
            }
            layers.add(new PsdLayer(record.name, record.top, record.left, record.bottom, record.right,
                    depth, colorMode, planes));
        }
    }

    private LayerRecord readLayerRecord(Reader reader, int index) throws IOException {
        LayerRecord record = new LayerRecord();
        // Bounds in document pixels. The layer's width is right - left and its height is bottom -
        // top, as readLayerChannel computes them.
        record.top = reader.readInt();
        record.left = reader.readInt();
        record.bottom = reader.readInt();
        record.right = reader.readInt();
        int channelCount = reader.readUShort();
        // The same cap that readHeader puts on the document's channel count.
        if (channelCount > 56) {
            throw new IOException("Invalid channel count " + channelCount + " in layer record " + (index + 1));
        }
        for (int c = 0; c < channelCount; c++) {
            ChannelInfo channel = new ChannelInfo();
            // Read as signed, so ids below zero stay negative, as the id >= -1 test in
            // readLayerChannel expects.
            channel.id = reader.readShort();
            channel.length = reader.readUInt();
            record.channels.add(channel);
        }
        int blendSignature = reader.readInt();
        if (blendSignature != RESOURCE_SIGNATURE) {
            throw new IOException("Bad blend mode signature \"" + fourCc(blendSignature) + "\" in layer record " + (index + 1));
        }
        reader.readInt(); // blend mode key
        reader.readUByte(); // opacity
        reader.readUByte(); // clipping
        reader.readUByte(); // flags
        reader.readUByte(); // filler
        long extraLength = reader.readUInt();
        // extraEnd bounds everything after this length field, so the name and tagged blocks can be
        // read only in part and the record still ends in the right place.
        long extraEnd = reader.position() + extraLength;
        // layer mask / adjustment layer data, then the blending ranges
        reader.skipFully(reader.readUInt());
        reader.skipFully(reader.readUInt());
        // The Pascal name, padded so that length byte and text fill a multiple of 4 bytes.
        int nameLength = reader.readUByte();
        byte[] nameBytes = new byte[nameLength];
        reader.readFully(nameBytes);
        // For a 5-byte name, 1 + 5 = 6 bytes are used and (4 - 6 % 4) % 4 = 2 more are skipped. A
        // 3-byte name needs none.
        reader.skipFully((4 - (nameLength + 1) % 4) % 4);
        // ISO-8859-1 maps each byte to one char, so any byte sequence decodes without error.
        record.name = new String(nameBytes, StandardCharsets.ISO_8859_1);
        // Additional layer information: a "luni" block holds the name in Unicode.
        while (reader.position() + 12 <= extraEnd) {
            int signature = reader.readInt();
            int key = reader.readInt();
            long blockLength = reader.readUInt();
            long blockEnd = reader.position() + blockLength;
            // Unlike the section-level scan, a block that would overrun extraEnd is not entered at
            // all.
            if ((signature != RESOURCE_SIGNATURE && signature != RESOURCE_SIGNATURE_64) || blockEnd > extraEnd) {
                break;
            }
            if ("luni".equals(fourCc(key)) && blockLength >= 4) {
                long chars = reader.readUInt();
                // The count is in 2-byte UTF-16 units and must fit in the block after its own 4
                // bytes; otherwise the Pascal name is kept.
                if (chars * 2 <= blockLength - 4) {
                    StringBuilder name = new StringBuilder();
                    for (long ch = 0; ch < chars; ch++) {
                        char value = (char) reader.readUShort();
                        // Zero units are dropped, so a terminating zero does not end up in the
                        // name.
                        if (value != 0) {
                            name.append(value);
                        }
                    }
                    record.name = name.toString();
                }
            }
            // Moves past any unread bytes of the block; it does nothing if the block was read to
            // its end.
            reader.skipTo(blockEnd);
        }
        reader.skipTo(extraEnd);
        return record;
    }

    /**
     * Returns the decoded plane of a colour or transparency channel. Mask channels (ids below -1)
     * are skipped, and so is a channel of a layer with no pixels.
     */
    private byte[] readLayerChannel(Reader reader, LayerRecord record, ChannelInfo channel) throws IOException {
        long end = reader.position() + channel.length;
        // channel.length includes the 2-byte compression field, so a length below 2 has no data to
        // decode and the channel yields null.
        if (channel.length < 2) {
            reader.skipTo(end);
            return null;
        }
        int compression = reader.readUShort();
        int layerWidth = record.right - record.left;
        int layerHeight = record.bottom - record.top;
        byte[] plane = null;
        // Mask ids below -1 and layers with no area are not decoded. Their row counts and data are
        // passed over by skipTo below.
        if (channel.id >= -1 && layerWidth > 0 && layerHeight > 0) {
            plane = readPlane(reader, compression, layerWidth, layerHeight, readRowCounts(reader, compression, layerHeight));
        }
        // Decoding must stay inside the channel's declared length. Reading past it would leave the
        // reader out of step with the next channel.
        if (reader.position() > end) {
            throw new IOException("Channel " + channel.id + " of layer \"" + record.name + "\" holds more data than its length");
        }
        reader.skipTo(end);
        return plane;
    }

    private void readComposite(Reader reader) throws IOException {
        // One compression value covers every channel of the composite.
        int compression = reader.readUShort();
        int colourChannels = colorMode == MODE_RGB ? 3 : 1;
        int planeCount = colourChannels;
        // Alpha is taken only when the layer count was negative and an extra channel exists. For
        // example, RGB with 4 channels gives 4 planes when the count was negative and 3 otherwise.
        if (compositeHasAlpha && channels > colourChannels) {
            planeCount++;
        }
        // RLE row counts for all channels come first, height entries per channel, so channel c
        // starts at c * height. With height 100, channel 2 uses entries 200 to 299.
        int[] rowCounts = readRowCounts(reader, compression, height * channels);
        compositePlanes = new byte[planeCount][];
        for (int c = 0; c < channels; c++) {
            int[] counts = null;
            if (rowCounts != null) {
                counts = new int[height];
                System.arraycopy(rowCounts, c * height, counts, 0, height);
            }
            if (c < planeCount) {
                compositePlanes[c] = readPlane(reader, compression, width, height, counts);
            } else if (compression == COMPRESSION_RLE) {
                long total = 0;
                for (int count : counts) {
                    total += count;
                }
                reader.skipFully(total);
            } else {
                // The remaining raw channels are not needed; reading stops here.
                break;
            }
        }
    }

    /**
     * Reads the per-row byte counts that precede RLE data, or returns null for raw data. Other
     * compressions are not supported.
     */
    private int[] readRowCounts(Reader reader, int compression, int rows) throws IOException {
        // Both ZIP modes and any unknown value reach the throw; section names where they occurred.
        if (compression == COMPRESSION_RAW) {
            return null;
        }
        if (compression == COMPRESSION_RLE) {
            int[] counts = new int[rows];
            for (int i = 0; i < rows; i++) {
                counts[i] = reader.readUShort();
            }
            return counts;
        }
        throw new IOException("Unsupported compression " + compressionName(compression) + " in the " + section);
    }

    private byte[] readPlane(Reader reader, int compression, int planeWidth, int planeHeight, int[] rowCounts) throws IOException {
        int rowBytes = rowBytes(planeWidth, depth);
        long size = (long) rowBytes * planeHeight;
        // This keeps the size a valid array length before it is cast to int.
        if (size > Integer.MAX_VALUE - 8) {
            throw new IOException("The " + section + " is too large: " + planeWidth + " x " + planeHeight);
        }
        byte[] plane = new byte[(int) size];
        // Raw data is the plane byte for byte.
        if (rowCounts == null) {
            reader.readFully(plane);
            return plane;
        }
        // One buffer grows to the largest row count seen so far and is reused for every row.
        byte[] packed = new byte[0];
        for (int row = 0; row < planeHeight; row++) {
            int count = rowCounts[row];
            if (packed.length < count) {
                packed = new byte[count];
            }
            reader.readFully(packed, 0, count);
            // Each row decodes into its own rowBytes slice of the plane. A row that decodes to
            // fewer bytes leaves the rest of its slice at zero.
            unpackBits(packed, count, plane, row * rowBytes, rowBytes);
        }
        return plane;
    }

    /**
     * PackBits: a header byte n of 0..127 copies the next n + 1 bytes, -127..-1 repeats the next
     * byte 1 - n times, and -128 is skipped.
     */
    static void unpackBits(byte[] source, int sourceLength, byte[] target, int offset, int length) throws IOException {
        int in = 0;
        int out = offset;
        int limit = offset + length;
        while (in < sourceLength) {
            // Java bytes are signed, so the header is already in -128..127.
            int header = source[in++];
            // For example, header 2 copies the next 3 bytes as they are.
            if (header >= 0) {
                int count = header + 1;
                // Both the source and the row slice are checked before copying, so malformed data
                // ends in an IOException instead of an index error.
                if (in + count > sourceLength || out + count > limit) {
                    throw new IOException("RLE data does not fit its row");
                }
                System.arraycopy(source, in, target, out, count);
                in += count;
                out += count;
            } else if (header != -128) {
                // For example, header -3 writes the following byte 4 times.
                int count = 1 - header;
                if (in >= sourceLength || out + count > limit) {
                    throw new IOException("RLE data does not fit its row");
                }
                byte value = source[in++];
                for (int i = 0; i < count; i++) {
                    target[out++] = value;
                }
            }
        }
    }

    private static int rowBytes(int planeWidth, int depth) throws IOException {
        // Depth is 8 or 16 here. Width 3 at 16 bits gives (48 + 7) / 8 = 6 bytes. The long product
        // keeps a very large width from overflowing.
        long bytes = ((long) planeWidth * depth + 7) / 8;
        if (bytes > Integer.MAX_VALUE) {
            throw new IOException("PSD row too wide: " + planeWidth + " pixels");
        }
        return (int) bytes;
    }

    /**
     * Builds an ARGB_8888 bitmap from planes in the order red, green, blue, alpha (RGB) or gray,
     * alpha (grayscale). A missing colour plane reads as 0 and a missing alpha plane as opaque.
     * 16-bit samples keep their high byte.
     */
    static Bitmap toBitmap(int width, int height, int depth, int colorMode, byte[][] planes) {
        // With 16-bit samples each pixel spans 2 bytes. Index i * 2 lands on the first byte, which
        // is the high byte in this big-endian data.
        int bytesPerSample = depth / 8;
        int colourPlanes = colorMode == MODE_RGB ? 3 : 1;
        byte[] red = planes.length > 0 ? planes[0] : null;
        // For grayscale, green and blue point at the same plane as red, so r, g and b come out
        // equal.
        byte[] green = colourPlanes == 3 && planes.length > 1 ? planes[1] : red;
        byte[] blue = colourPlanes == 3 && planes.length > 2 ? planes[2] : red;
        // Alpha is the plane right after the colour planes: index 3 for RGB, 1 for grayscale.
        byte[] alpha = planes.length > colourPlanes ? planes[colourPlanes] : null;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int index = i * bytesPerSample;
            int r = red == null ? 0 : red[index] & 0xFF;
            int g = green == null ? 0 : green[index] & 0xFF;
            int b = blue == null ? 0 : blue[index] & 0xFF;
            int a = alpha == null ? 0xFF : alpha[index] & 0xFF;
            // Packed as alpha, red, green, blue from high to low byte. For example, a 128, r 255,
            // g 0, b 0 gives 0x80FF0000.
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    static String fourCc(int value) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            // Bytes are taken from most to least significant, so the text reads in file order.
            // Bytes outside 32..126 become '?'.
            int c = (value >>> (24 - 8 * i)) & 0xFF;
            chars[i] = c >= 32 && c < 127 ? (char) c : '?';
        }
        return new String(chars);
    }

    static String modeName(int mode) {
        switch (mode) {
            case MODE_BITMAP:
                return "Bitmap";
            case MODE_GRAYSCALE:
                return "Grayscale";
            case MODE_INDEXED:
                return "Indexed";
            case MODE_RGB:
                return "RGB";
            case MODE_CMYK:
                return "CMYK";
            case MODE_MULTICHANNEL:
                return "Multichannel";
            case MODE_DUOTONE:
                return "Duotone";
            case MODE_LAB:
                return "Lab";
            default:
                return "unknown";
        }
    }

    /**
     * readRowCounts calls this only for values other than raw and RLE, so only the two ZIP values
     * get names.
     */
    static String compressionName(int compression) {
        switch (compression) {
            case COMPRESSION_ZIP:
                return "ZIP (2)";
            case COMPRESSION_ZIP_PREDICTION:
                return "ZIP with prediction (3)";
            default:
                return "(" + compression + ")";
        }
    }

    /**
     * Holds one layer record until its channel data is read. name starts empty and is replaced by
     * the Pascal name, then possibly by the Unicode one.
     */
    static class LayerRecord {
        int top;
        int left;
        int bottom;
        int right;
        String name = "";
        final List<ChannelInfo> channels = new ArrayList<>();
    }

    /**
     * Id and byte length of one channel's data block; the length includes the compression field.
     */
    static class ChannelInfo {
        int id;
        long length;
    }

    /**
     * Big-endian reads that keep count of the position, so sections can be skipped to their
     * declared ends.
     */
    static class Reader {
        private final DataInputStream input;
        /**
         * Every read and skip adds to this count. It matches the offset in the file as long as all
         * access goes through these methods.
         */
        private long position;

        Reader(InputStream inputStream) {
            // Buffering lets the many 1- to 4-byte reads be served from memory.
            input = new DataInputStream(new BufferedInputStream(inputStream));
        }

        long position() {
            return position;
        }

        int readUByte() throws IOException {
            int value = input.readUnsignedByte();
            position += 1;
            return value;
        }

        int readShort() throws IOException {
            int value = input.readShort();
            position += 2;
            return value;
        }

        int readUShort() throws IOException {
            int value = input.readUnsignedShort();
            position += 2;
            return value;
        }

        int readInt() throws IOException {
            int value = input.readInt();
            position += 4;
            return value;
        }

        long readUInt() throws IOException {
            // Masks the sign bits, so a stored 0xFFFFFFFF reads as 4294967295 rather than -1.
            return readInt() & 0xFFFFFFFFL;
        }

        void readFully(byte[] buffer) throws IOException {
            readFully(buffer, 0, buffer.length);
        }

        void readFully(byte[] buffer, int offset, int length) throws IOException {
            input.readFully(buffer, offset, length);
            position += length;
        }

        void skipFully(long count) throws IOException {
            long left = count;
            while (left > 0) {
                long skipped = input.skip(left);
                if (skipped <= 0) {
                    // skip may return 0 before the end; a read tells the end apart
                    input.readByte();
                    skipped = 1;
                }
                left -= skipped;
            }
            // Advances by the full count only after every byte has been passed. At the end of the
            // file, readByte throws EOFException first.
            position += count;
        }

        void skipTo(long target) throws IOException {
            // A target at or behind the current position does nothing, so callers can always end a
            // section with it.
            if (target > position) {
                skipFully(target - position);
            }
        }

        void close() throws IOException {
            input.close();
        }
    }
}
