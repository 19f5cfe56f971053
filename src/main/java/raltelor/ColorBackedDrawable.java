/*
 * Paints a solid color across the whole bounds, then another drawable on top of it. The color
 * layer gets the full rect, and the top drawable gets the full width with a height scaled from its
 * intrinsic aspect ratio, anchored at the top edge. Alpha and color filter are stored and passed
 * on to both layers, and the stored values decide what getOpacity reports.
 */
package raltelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** A Drawable that fills a solid color and draws another drawable on top, scaled to the bounds' width keeping its aspect ratio */
public final class ColorBackedDrawable extends Drawable {
  public final ColorDrawable colorDrawable;
  public final Drawable drawable;

  public int alpha = 255; // Default alpha
  public ColorFilter colorFilter;

  public ColorBackedDrawable(int color, Drawable drawable) {
    colorDrawable = new ColorDrawable(color);
    this.drawable = drawable;
  }

  @Override
  public void draw(Canvas canvas) {
    colorDrawable.draw(canvas);
    drawable.draw(canvas);
  }

  @Override
  public int getOpacity() {
    // Reports OPAQUE only with full alpha, no filter and an opaque color layer, since the color
    // layer spans the whole bounds beneath the top drawable.
    return alpha == 255 && colorFilter == null && colorDrawable.getOpacity() == PixelFormat.OPAQUE
        ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    colorDrawable.setBounds(bounds);

    int originalWidth = drawable.getIntrinsicWidth();
    int originalHeight = drawable.getIntrinsicHeight();

    if (originalWidth > 0 && originalHeight > 0) {
      // Scales height by the width ratio: a 100x50 drawable in 300-wide bounds gets round(50 *
      // 3.0) = 150, so it may end short of or past the bottom edge.
      int scaledHeight = Math.round(originalHeight * ((float) bounds.width() / originalWidth));

      drawable.setBounds(
        bounds.left,
        bounds.top,
        bounds.right,
        bounds.top + scaledHeight
      );
    } else {
      // A drawable with no usable intrinsic size, whether negative or zero, is stretched to the
      // whole rect.
      drawable.setBounds(bounds);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    colorDrawable.setAlpha(alpha);
    drawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    colorDrawable.setColorFilter(colorFilter);
    drawable.setColorFilter(colorFilter);
  }
}
