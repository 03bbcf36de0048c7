package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * An ordered list item's number (Markwon's OrderedListItemSpan): drawn in the leading margin of
 * the item's first line; the margin is [width], which the plugin measures from the text view's
 * paint before the text is set.
 */
public final class MeasuredTextSpan implements LeadingMarginSpan {
    public final String text;
    public int width;

    public MeasuredTextSpan(String text) {
        this.text = text;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return width;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || !(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        float left = dir > 0 ? x : x - width;
        c.drawText(this.text, left, baseline, p);
    }
}
