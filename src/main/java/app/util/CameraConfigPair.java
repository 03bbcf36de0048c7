package app.util;

import app.icon.StreamConfig;

/**
 * A pair of stream configurations.
 */
public final class CameraConfigPair {

    /**
     * Both fields are mutable and null until assigned.
     */
    public StreamConfig secondConfig;

    public StreamConfig firstConfig;
}
