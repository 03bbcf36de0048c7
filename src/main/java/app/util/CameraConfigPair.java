package app.util;

import androidx.camera.core.impl.UseCaseConfig;

/**
 * A pair of stream configurations.
 */
public final class CameraConfigPair {

    /**
     * Both fields are mutable and null until assigned.
     */
    public UseCaseConfig<?> secondConfig;

    public UseCaseConfig<?> firstConfig;
}
