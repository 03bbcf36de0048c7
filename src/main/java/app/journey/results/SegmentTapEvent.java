/*
 * Immutable value holding a point x, y and whether it was a tap, with equals, hashCode and
 * toString over all three fields.
 */
package app.journey.results;

import app.util5.ComposeUtilsKt;

public final class SegmentTapEvent {
    public final boolean isTap;
    public final float x;
    public final float y;

    public SegmentTapEvent(float x, float y, boolean isTap) {
        this.isTap = isTap;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SegmentTapEvent)) {
            return false;
        }
        SegmentTapEvent other = (SegmentTapEvent) o;
        if (isTap != other.isTap) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0, in line
        // with the floatToIntBits used for y in hashCode.
        if (Float.compare(x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (isTap ? 1231 : 1237) * 31;
        int hash = ComposeUtilsKt.combineFloatHash(x, result, 31);
        return Float.floatToIntBits(y) + hash;
    }

    @Override
    public final String toString() {
        return "SegmentTapEvent(isTap=" + isTap + ", x=" + x + ", y=" + y + ")";
    }
}
