/*
 * Immutable query describing a latitude/longitude rectangle plus a flag, compared and hashed by
 * value so equal queries can act as map keys or be deduplicated.
 */
package app.location;

public final class CustomLocationQuery {
    public final double minLatitude;
    public final double maxLatitude;
    public final double minLongitude;
    public final double maxLongitude;
    public final boolean includeHighDensity;

    /**
     * Values are stored exactly as given; nothing checks that each minimum is below its maximum or
     * that coordinates are in range.
     */
    public CustomLocationQuery(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude, boolean includeHighDensity) {
        this.minLatitude = minLatitude;
        this.maxLatitude = maxLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
        this.includeHighDensity = includeHighDensity;
    }

    @Override
    public String toString() {
        return "CustomLocationQuery(minLatitude=" + this.minLatitude + ", maxLatitude=" + this.maxLatitude + ", minLongitude=" + this.minLongitude + ", maxLongitude=" + this.maxLongitude + ", includeHighDensity=" + this.includeHighDensity + ")";
    }

    @Override
    public int hashCode() {
        // Each double's 64 bits are folded to an int by XOR of the high and low halves, as
        // Double.hashCode does.
        long minLatitudeBits = Double.doubleToLongBits(this.minLatitude);
        long maxLatitudeBits = Double.doubleToLongBits(this.maxLatitude);
        long minLongitudeBits = Double.doubleToLongBits(this.minLongitude);
        long maxLongitudeBits = Double.doubleToLongBits(this.maxLongitude);
        // Fields are combined with multiplier 31 in declaration order, and the flag adds 1231 for
        // true or 1237 for false, the same values Boolean.hashCode uses.
        return ((((int) (minLatitudeBits ^ (minLatitudeBits >>> 32)) * 31
                + (int) (maxLatitudeBits ^ (maxLatitudeBits >>> 32))) * 31
                + (int) (minLongitudeBits ^ (minLongitudeBits >>> 32))) * 31
                + (int) (maxLongitudeBits ^ (maxLongitudeBits >>> 32))) * 31 + (this.includeHighDensity ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomLocationQuery)) {
            return false;
        }
        CustomLocationQuery customLocationQuery = (CustomLocationQuery) other;
        // Double.compare rather than == treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches the bit-based hashCode so equal objects always hash alike.
        if (Double.compare(this.minLatitude, customLocationQuery.minLatitude) != 0 || Double.compare(this.maxLatitude, customLocationQuery.maxLatitude) != 0 || Double.compare(this.minLongitude, customLocationQuery.minLongitude) != 0 || Double.compare(this.maxLongitude, customLocationQuery.maxLongitude) != 0) {
            return false;
        }
        return this.includeHighDensity == customLocationQuery.includeHighDensity;
    }
}
