/*
 * Holds the paints, path and shades of one base color used for ripple drawing. The constructor
 * creates backgroundPaint before calling setBaseColor, which derives three alpha levels from the
 * base color and gives the strongest one to the background paint.
 */
package app.ripple.paint;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/** @hide */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RippleHelper {
  /**
   * Static gradient stops and color arrays are shared by every instance; the color arrays start
   * filled with zeros.
   */
  public static final float[] shadowPositions = new float[] {0.0f, 0.5f, 1.0f};
  public static final int[] shadowColors = new int[3];
  public static final float[] centerPositions = new float[] {0.0f, 0.0f, 0.5f, 1.0f};
  public static final int[] centerColors = new int[4];

  public int outerColor, midColor, innerColor;
  @NonNull
  public final Paint backgroundPaint;
  @NonNull
  public final Paint fillPaint;
  @NonNull
  public final Paint clipPaint;

  public final Paint transparentPaint;

  public final Path path = new Path();

  public RippleHelper() {
    backgroundPaint = new Paint();
    // setBaseColor writes backgroundPaint, so it must run after that paint exists. Opaque black
    // sets the starting colors.
    setBaseColor(0xFF000000);

    transparentPaint = new Paint();
    transparentPaint.setColor(0x00000000);

    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);

    // clipPaint copies fillPaint, so it is created only after fillPaint's dither flag and fill
    // style are set, and it inherits both.
    clipPaint = new Paint(fillPaint);
  }

  public void setBaseColor(int baseColor) {
    // Only the alpha byte changes: for the default base 0xFF000000, outerColor is 0x44000000,
    // midColor is 0x14000000 and innerColor is fully transparent.
    outerColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
    midColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
    innerColor = ColorUtils.setAlphaComponent(baseColor, 0x00);
    backgroundPaint.setColor(outerColor);
  }
}
