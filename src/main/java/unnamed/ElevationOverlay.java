/*
 * Computes surface colors tinted according to elevation, using switches and colors read from the
 * theme or passed in directly. overlayOnSurface and maybeBlendOverlay only tint a color that
 * matches the surface color, and only when the overlay is enabled. blendOverlay always tints: it
 * turns elevation into an overlay strength through calculateOverlayAlpha, then layers the overlay
 * color and an optional accent color over the background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {
  /**
   * Rounds to 5. It is used as an alpha component on the 0 to 255 scale for the accent layer, so
   * the accent is only faintly visible.
   */
  public static final int OVERLAY_ALPHA_PERCENT = (int) Math.round(5.1000000000000005);

  public final int accentColor;
  public final int surfaceColor;
  public final int overlayColor;
  public final float density;
  public final boolean enabled;

  public ElevationOverlay(Context context) {
    // Each theme lookup falls back to transparent, or to false for the switch, when the attribute
    // is missing. Density converts elevation from pixels to dp.
    this(
            MaterialAttributes.resolveBoolean(context, ThemeAttrs.elevationOverlayEnabled, false),
            MaterialColors.getColor(
                    context,
                    ThemeAttrs.elevationOverlayColor,
                    Color.TRANSPARENT),
            MaterialColors.getColor(
                    context,
                    ThemeAttrs.elevationOverlayAccentColor,
                    Color.TRANSPARENT),
            MaterialColors.getColor(
                    context,
                    ThemeAttrs.colorSurface,
                    Color.TRANSPARENT),
            context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
          boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  public int overlayOnSurface(float elevation) {
    return maybeBlendOverlay(surfaceColor, elevation);
  }

  public int blendOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int alpha = Color.alpha(backgroundColor);
    // Layers the background as if it were opaque so that its own alpha does not weaken the
    // overlay. The original alpha is put back at the end.
    int colorWithOverlay =
            MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlphaFraction);
    // The accent is skipped for zero overlay strength, for example at zero elevation, and when no
    // accent color is set.
    if (overlayAlphaFraction > 0.0F && accentColor != Color.TRANSPARENT) {
      int alphaAccentColor = ColorUtils.setAlphaComponent(accentColor, OVERLAY_ALPHA_PERCENT);
      colorWithOverlay = MaterialColors.layer(colorWithOverlay, alphaAccentColor);
    }

    return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);
  }

  public int maybeBlendOverlay(int backgroundColor, float elevation) {
    return enabled && isSurfaceColor(backgroundColor)
            ? blendOverlay(backgroundColor, elevation)
            : backgroundColor;
  }

  public final boolean isSurfaceColor(int backgroundColor) {
    // Compares the background with its alpha forced to 255, so a translucent copy of the surface
    // color still counts as the surface.
    return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public float calculateOverlayAlpha(float elevation) {
    // Zero or negative elevation, or a density of zero or less, gives no overlay. For example,
    // elevation 8 at density 2 gives 4 dp, log1p(4) is about 1.609, times 4.5 plus 2 is about
    // 9.24, so the fraction is about 0.092.
    if (density > 0 && elevation > 0) {
      float dp = elevation / density;
      // Logarithmic curve of the elevation in dp, as a percentage
      float y = ((float) Math.log1p(dp) * 4.5f) + 2;
      // Divide by 100 to get the fraction, capped at 1
      return Math.min(y / 100, 1.0f);
    } else {
      return 0;
    }
  }
}
