/*
 * Releases camera surfaces when a result or event arrives, with kind choosing which release runs.
 * Kind 0 treats owner as a Surface and resource as a SurfaceTexture and releases both. Any other
 * kind treats owner as a SurfaceProcessor and resource as a CameraSurfaceKey. It closes the key
 * and detaches that key's Surface from the processor's encoder.
 */
package app.util;

import app.callbacks.ResultConsumer;

import androidx.camera.core.SurfaceOutput.Event;
import androidx.camera.core.SurfaceRequest.Result;

import app.dispatch7.CameraSurfaceKey;
import app.dispatch7.SurfaceEncoder;
import app.dispatch7.SurfaceProcessor;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.HashMap;

public final class SurfaceReleaseCallback implements ResultConsumer {
    public final int kind;
    public final Object owner;
    public final Object resource;

    /**
     * The arguments arrive as owner, kind, resource. Owner and resource must have the types the
     * kind implies, or accept throws ClassCastException.
     */
    public SurfaceReleaseCallback(Object name, int value, Object packetId) {
        kind = value;
        owner = name;
        resource = packetId;
    }

    @Override
    public final void accept(Object consumer) {
        switch (kind) {
            case 0:
                Result op = (Result)consumer;
                ((Surface)owner).release();
                ((SurfaceTexture)resource).release();
                return;
            default:
                Event event = (Event)consumer;
                ((SurfaceProcessor)owner).getClass();
                ((CameraSurfaceKey)resource).close();
                HashMap surfaceMap = ((SurfaceProcessor)owner).surfaces;
                // The entry is removed from the map before the encoder is touched, so a repeat
                // event for the same key finds nothing and skips the encoder steps.
                Surface pasName = ((Surface)surfaceMap.remove(resource));
                if (pasName != null) {
                    SurfaceEncoder privMe = ((SurfaceProcessor)owner).encoder;
                    // The encoder is made current and checked before the output surface is removed
                    // from it.
                    privMe.makeCurrent(true);
                    privMe.checkInitialized();
                    privMe.removeOutputSurface(pasName, true);
                }
                return;
        }
    }
}
