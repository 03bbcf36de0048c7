package parsing;

/** What a block handler answers for the next line (as commonmark's BlockContinue): the block stays open or not. */
public final class StepHandler {
    public final boolean keepsOpen;
    public final int newIndex;

    private StepHandler(boolean keepsOpen, int newIndex) {
        this.keepsOpen = keepsOpen;
        this.newIndex = newIndex;
    }

    /** The block does not take the line: it closes. */
    public static StepHandler none() {
        return new StepHandler(false, -1);
    }

    /** The block takes the line, which goes on from {@code newIndex}. */
    public static StepHandler atIndex(int newIndex) {
        return new StepHandler(true, newIndex);
    }
}
