package app.text;

/** Where the block parser stands on the current line (as commonmark's ParserState). */
public interface EditableState {
    /** The line being parsed. */
    CharSequence getLine();

    /** The index of the next character to read on the line. */
    int getIndex();
}
