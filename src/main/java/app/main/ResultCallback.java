package app.main;

import android.os.Bundle;

public interface ResultCallback {
    /**
     * Receives an int code together with a Payload and returns nothing.
     */
    void accept(int i, Bundle bundle);
}
