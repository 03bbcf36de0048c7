package app.main;

import androidx.core.graphics.Insets;

public interface ResultCallback {
    /**
     * Receives an int code together with a Payload and returns nothing.
     */
    void accept(int i, Insets bundle);
}
