package app.inlines;

/**
 * A run of one delimiter character in the inline text (commonmark's internal Delimiter): whether
 * it can open and close, how many of its characters are left ([length]) and how many it began with.
 */
public class DelimiterRun {
    public final boolean canOpen;
    public final boolean canClose;
    public int length;
    public final int originalLength;

    public DelimiterRun(int length, boolean canOpen, boolean canClose) {
        this.length = length;
        this.originalLength = length;
        this.canOpen = canOpen;
        this.canClose = canClose;
    }
}
