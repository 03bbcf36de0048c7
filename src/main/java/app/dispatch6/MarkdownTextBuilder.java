package app.dispatch6;

import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * The text the markdown renderer writes into (Markwon's SpannableBuilder): plain characters in
 * [text], and the spans to lay over them, each with its range and flags. Appending spanned text
 * keeps its spans, moved to where the text lands.
 */
public final class MarkdownTextBuilder {
    /** One span over [start, end) of the text. */
    public static final class SpanRange {
        public final Object what;
        public final int start;
        public final int end;
        public final int flags;

        public SpanRange(Object what, int start, int end, int flags) {
            this.what = what;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    public final StringBuilder text;
    public final List<SpanRange> spans = new ArrayList<>(3);

    public MarkdownTextBuilder() {
        this("");
    }

    public MarkdownTextBuilder(CharSequence initial) {
        this.text = new StringBuilder(initial);
        prepareAppend(0, initial);
    }

    public int length() {
        return text.length();
    }

    /**
     * Before cs is appended at index: its spans (when it is spanned text) are kept, shifted to
     * index.
     */
    public void prepareAppend(int index, CharSequence cs) {
        if (!(cs instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) cs;
        Object[] found = spanned.getSpans(0, spanned.length(), Object.class);
        if (found == null) {
            return;
        }
        for (Object what : found) {
            spans.add(new SpanRange(what, index + spanned.getSpanStart(what), index + spanned.getSpanEnd(what), spanned.getSpanFlags(what)));
        }
    }

    public MarkdownTextBuilder append(char c) {
        text.append(c);
        return this;
    }

    public MarkdownTextBuilder append(CharSequence cs) {
        prepareAppend(length(), cs);
        text.append(cs);
        return this;
    }

    public void setSpan(Object what, int start, int end, int flags) {
        spans.add(new SpanRange(what, start, end, flags));
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
