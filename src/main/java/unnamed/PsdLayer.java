package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * One layer of a PsdDocument: its name, bounds and decoded channel planes (keyed by channel id:
 * 0, 1, 2 for red, green, blue or 0 for gray, and -1 for transparency). The image is built on
 * first use.
 */
public class PsdLayer {

    private final String name;
    private final int top;
    private final int left;
    private final int bottom;
    private final int right;
    private final int depth;
    private final int colorMode;
    private Map<Integer, byte[]> planes;
    private Bitmap image;

    PsdLayer(String name, int top, int left, int bottom, int right, int depth, int colorMode,
             Map<Integer, byte[]> planes) {
        this.name = name;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.depth = depth;
        this.colorMode = colorMode;
        this.planes = planes;
    }

    public String getName() {
        return name;
    }

    /**
     * The layer's own pixels (its bounds, not the canvas) as an ARGB_8888 bitmap, or null for a
     * layer without pixels, such as a group marker or an empty layer.
     */
    public synchronized Bitmap getImage() {
        int width = right - left;
        int height = bottom - top;
        if (width <= 0 || height <= 0) {
            return null;
        }
        if (image == null) {
            byte[][] ordered;
            if (colorMode == PsdDocument.MODE_RGB) {
                ordered = new byte[][]{planes.get(0), planes.get(1), planes.get(2), planes.get(-1)};
            } else {
                ordered = new byte[][]{planes.get(0), planes.get(-1)};
            }
            image = PsdDocument.toBitmap(width, height, depth, colorMode, ordered);
            // the bitmap now holds the pixels
            planes = null;
        }
        return image;
    }

}
