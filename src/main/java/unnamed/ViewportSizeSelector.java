/*
 * Builds a single size option for one format group and flags whether the group's first format
 * stays within a pixel limit. The limit is that format's own pixel count, used only when the
 * format fills at least 98% of the largest box its aspect ratio reaches inside the configured
 * maximum width and height.
 */
package unnamed;

import android.graphics.Point;

import java.util.List;

public final class ViewportSizeSelector implements OptionSelector {
    public final SelectionConfig config;
    public final int[] options;

    public ViewportSizeSelector(SelectionConfig config, int[] options) {
        this.config = config;
        this.options = options;
    }

    @Override
    public final List select(int optionIndex, FormatGroup group, int[] sizes) {
        FormatOrdering ordering = SizeOptions.defaultOrdering;
        ListBuilder builder = new ListBuilder();

        int maxWidth = config.maxWidth;
        int maxHeight = config.maxHeight;
        boolean useViewportDimensions = config.orientationMayChange;
        int optionSize = options[optionIndex];

        int minBottleneckSize = Integer.MAX_VALUE;
        // Either bound at Integer.MAX_VALUE means no limit, and the flag then stays true.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            // Only the first format of the group is considered.
            FormatInfo format = group.getFormat(0);
            int width = format.width;
            int height = format.height;
            if (width > 0 && height > 0) {
                int maxPixels;
                int minPixels;
                // When orientation may change and the format's orientation differs from the box's,
                // the bounds are swapped so both are compared the same way round.
                if (useViewportDimensions && width > height != maxWidth > maxHeight) {
                    maxPixels = maxHeight;
                    minPixels = maxWidth;
                } else {
                    maxPixels = maxWidth;
                    minPixels = maxHeight;
                }

                Point maxPossibleSize;
                // Fits the aspect ratio into the box, rounding up. For example, 1920x1080 fitted
                // into 1280x720 gives 1280x720.
                if (width * minPixels >= height * maxPixels) {
                    int scaledHeight = (height * maxPixels + width - 1) / width;
                    maxPossibleSize = new Point(maxPixels, scaledHeight);
                } else {
                    int scaledWidth = (width * minPixels + height - 1) / height;
                    maxPossibleSize = new Point(scaledWidth, minPixels);
                }

                int bottleneckSize = format.width * format.height;
                // Continuing the example, 1920 >= 1254 and 1080 >= 705, so the limit becomes
                // 2073600 pixels.
                if (format.width >= (int)(maxPossibleSize.x * 0.98f)
                        && format.height >= (int)(maxPossibleSize.y * 0.98f)
                        && bottleneckSize < minBottleneckSize) {
                    minBottleneckSize = bottleneckSize;
                }
            }
        }

        int formatSize = group.getFormat(0).getPixelCount();
        // A pixel count of -1 fails this check whenever a limit was found.
        boolean isWithinBottleneck = minBottleneckSize == Integer.MAX_VALUE
                || (formatSize != -1 && formatSize <= minBottleneckSize);

        builder.add(
                new SizeOption(
                        optionIndex,
                        group,
                        0,
                        config,
                        sizes[0],
                        optionSize,
                        isWithinBottleneck));

        return builder.build();
    }
}
