package app.styles;

import androidx.compose.ui.text.TextStyle;

/**
 * Loading this class runs the static block, which builds the style once.
 */
public abstract class StyleDefaults {
    public static final int defaultValue = 0;

    static {
        // The default text style is constructed but not kept.
        TextStyle.Companion.getDefault();
    }
}
