package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * TextView that measures itself as a square of its larger side and shifts its drawing by half the
 * gap, so the content sits centred.
 */
public final class CenteredSquareTextView extends TextView {
   public int offsetY;
   public int offsetX;

   public CenteredSquareTextView(Context context) {
      super(context);
   }

   @Override
   public void draw(Canvas canvas) {
      // Integer halving drops odd remainders: an offset of 5 shifts by 2.
      canvas.translate((float)(this.offsetX / 2), (float)(this.offsetY / 2));
      super.draw(canvas);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = this.getMeasuredWidth();
      int height = this.getMeasuredHeight();
      // A view measured at 120 wide by 80 high becomes 120 square with offsetY 40, so draw shifts
      // it down 20. Equal sides take the else branch, leaving both offsets at 0.
      int size = Math.max(width, height);
      if(width > height) {
         this.offsetY = width - height;
         this.offsetX = 0;
      } else {
         this.offsetY = 0;
         this.offsetX = height - width;
      }

      this.setMeasuredDimension(size, size);
   }
}
