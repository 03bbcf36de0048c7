/*
 * Value object holding a zoom ratio, its minimum and maximum, and a linear zoom. from() copies all
 * four out of any ZoomState at call time, so later changes to the source do not show in the copy.
 * Equality and hashing both use the raw float bits of every field, in the same order, so equal
 * states always hash alike.
 */
package app.util;

import androidx.camera.core.ZoomState;

/**
 * An immutable implementation of {@link ZoomState}.
 */
public final class ImmutableZoomState implements ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio,
                              float maxZoomRatio,
                              float minZoomRatio,
                              float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * Any ZoomState works, including another ImmutableZoomState, which yields an equal copy.
     */
    public static ImmutableZoomState from(ZoomState zoomState) {
        return new ImmutableZoomState(
            zoomState.getZoomRatio(),
            zoomState.getMaxZoomRatio(),
            zoomState.getMinZoomRatio(),
            zoomState.getLinearZoom());
    }

    @Override
    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableZoomState) {
            ImmutableZoomState that = (ImmutableZoomState) o;
            // Comparing floatToIntBits instead of == makes NaN equal NaN and keeps 0.0 apart from
            // -0.0. Without it, a state holding NaN would not equal itself.
            return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(that.zoomRatio)
                && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio)
                && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(that.minZoomRatio)
                && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(that.linearZoom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field's bits, in the same field order as equals.
        // Int overflow simply wraps, which is harmless for a hash.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(linearZoom);
        return h;
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio
            + ", minZoomRatio=" + minZoomRatio + ", linearZoom=" + linearZoom + "}";
    }
}
