package parsing;

/** Parses a block's inline content (as commonmark's InlineParser). */
public interface InlineProcessor {
    /** Parses {@code content} into inline nodes under {@code block}. */
    void parse(CharSequence content, app.tasks2.Block block);
}
