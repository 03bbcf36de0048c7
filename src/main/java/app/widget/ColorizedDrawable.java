/*
 * Layered drawable built from two resource drawables. draw paints the base, recolours it with
 * tintColor, then paints the overlay untinted on top. Both setBounds overloads forward the bounds
 * to each layer, so the layers line up.
 */
package app.widget;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ColorizedDrawable extends Drawable {
   public final Drawable baseDrawable;
   public final Drawable overlayDrawable;
   public int tintColor;

   public ColorizedDrawable(Context context) {
      // tintColor is a public field, so callers can change it before the next draw.
      this.tintColor = -1;
      this.baseDrawable = AppCompatResources.getDrawable(context, 2131230872);
      this.overlayDrawable = AppCompatResources.getDrawable(context, 2131230873);
   }

   @Override
   public void draw(Canvas canvas) {
      this.baseDrawable.draw(canvas);
      // SRC_IN keeps the alpha of existing pixels and replaces their colour across the canvas's
      // current clip. Anything already drawn within that clip is recoloured too, not only the
      // base.
      canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
      this.overlayDrawable.draw(canvas);
   }

   @Override
   public int getOpacity() {
      return -3;
   }

   @Override
   public boolean getPadding(Rect padding) {
      // Padding is taken from the base layer alone; the overlay's padding is ignored.
      return this.baseDrawable.getPadding(padding);
   }

   @Override
   public void setAlpha(int alpha) {
      // Any caller that applies alpha to this drawable gets UnsupportedOperationException.
      throw new UnsupportedOperationException();
   }

   @Override
   public void setBounds(int left, int top, int right, int bottom) {
      this.baseDrawable.setBounds(left, top, right, bottom);
      this.overlayDrawable.setBounds(left, top, right, bottom);
   }

   @Override
   public void setBounds(Rect bounds) {
      this.baseDrawable.setBounds(bounds);
      this.overlayDrawable.setBounds(bounds);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      // Colour filters are likewise refused with UnsupportedOperationException.
      throw new UnsupportedOperationException();
   }
}
