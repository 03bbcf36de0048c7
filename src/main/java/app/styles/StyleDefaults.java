package app.styles;

import p1.t_2;

/**
 * Loading this class runs the static block, which builds the style once.
 */
public abstract class StyleDefaults {
    public static final int defaultValue = 0;

    static {
        // The default text style is constructed but not kept.
        new t_2(0L, 0L, null, null, null, null, 0L, null, null, 0L, 16777215);
    }
}
