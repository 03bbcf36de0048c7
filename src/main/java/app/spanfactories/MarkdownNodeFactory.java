package app.spanfactories;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.BulletSpan;
import android.text.style.LineBackgroundSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import app.dispatch6.BundleBuilder;
import app.markdown.HeadingStyle;
import app.markdown.MarkdownSpanKeys;
import app.spans.MeasuredTextSpan;

/**
 * The span factories of the markdown renderer's core node types (Markwon's core span factories),
 * one class by kind: 0 block quote, 1 code block, 2 inline code, 3 emphasis, 4 heading, 5 link,
 * 6 list item, 7 strong emphasis, 8 thematic break. Each gives the span(s) for one node, reading the
 * node's data from the render props.
 */
public final class MarkdownNodeFactory {
    /** The list item types under MarkdownSpanKeys.listItemTypeKey. */
    public static final String LIST_ITEM_BULLET = "bullet";
    public static final String LIST_ITEM_ORDERED = "ordered";

    public final int kind;

    public MarkdownNodeFactory(int kind) {
        this.kind = kind;
    }

    /** The span (or spans, as an array) for a node, or null when the props name none. */
    public Object getSpans(Object configuration, BundleBuilder props) {
        switch (kind) {
            case 0:
                return new QuoteSpan();
            case 1:
            case 2:
                return new TypefaceSpan("monospace");
            case 3:
                return new StyleSpan(Typeface.ITALIC);
            case 4: {
                Object level = MarkdownSpanKeys.headingLevelKey.get(props);
                if (!(level instanceof Integer)) {
                    return null;
                }
                int index = Math.max(1, Math.min((Integer) level, HeadingStyle.headingScales.length)) - 1;
                return new Object[] {
                    new RelativeSizeSpan(HeadingStyle.headingScales[index]),
                    new StyleSpan(Typeface.BOLD)
                };
            }
            case 5: {
                Object destination = MarkdownSpanKeys.linkDestinationKey.get(props);
                return destination == null ? null : new URLSpan(destination.toString());
            }
            case 6:
                if (LIST_ITEM_ORDERED.equals(MarkdownSpanKeys.listItemTypeKey.get(props))) {
                    return new MeasuredTextSpan(MarkdownSpanKeys.orderedListItemNumberKey.get(props) + ".\u00a0");
                }
                return new BulletSpan();
            case 7:
                return new StyleSpan(Typeface.BOLD);
            case 8:
                return new ThematicBreakSpan();
            default:
                return null;
        }
    }

    /** A horizontal rule across the line (Markwon's ThematicBreakSpan). */
    public static final class ThematicBreakSpan implements LineBackgroundSpan {
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            float middle = top + (bottom - top) / 2F;
            canvas.drawLine(left, middle, right, middle, paint);
        }
    }
}
