package app.main;

import app.result.Payload;

public interface ResultCallback {
    /**
     * Receives an int code together with a Payload and returns nothing.
     */
    void accept(int i, Payload bundle);
}
