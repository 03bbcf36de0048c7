package app.delimiters;

import app.inlines.DelimiterRun;
import app.tasks2.HtmlInline;

/**
 * A delimiter kind of the inline parser (commonmark's DelimiterProcessor, over the app's own text
 * nodes): which characters open and close it, how many it needs, how many of two runs it uses, and
 * how the nodes between an opener and a closer are wrapped.
 */
public interface DelimiterHandler {
    char getOpeningDelimiter();

    /** The closing character. */
    char getDelimiter();

    int getMinLength();

    /** How many delimiters of the two runs this pair uses; 0 when they don't match. */
    int getDelimiterUse(DelimiterRun opener, DelimiterRun closer);

    /** Wraps the nodes between the opener's and the closer's text in this kind's node. */
    void process(HtmlInline opener, HtmlInline closer, int delimiterUse);
}
