package app.main;

import androidx.core.graphics.Insets;

public interface ResultCallback {
    /**
     * Receives an int code together with a Payload and returns nothing.
     */
    void accept(int i, Insets bundle);

    /** MainActivity's name for {@link #accept}: how far the bottom bars reach, and the padding to keep. */
    default void onBottomInsets(int offset, Insets insets) {
        accept(offset, insets);
    }
}
