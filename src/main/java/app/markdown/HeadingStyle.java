package app.markdown;

// Associate different styles with headers
public final class HeadingStyle {
    // Text size multipliers for heading levels 1 to 6
    public static final float[] headingScales = new float[] {
        2,
        1.5f,
        1.17f,
        1,
        0.83f,
        0.67f
    };

    /**
     * Mutable fields. Each is 0 until assigned.
     */
    public int spacingBefore;
    public int spacingAfter;
    public int indentLeft;
    public int indentRight;
    public int quoteIndent;
    public int textSize;
}
