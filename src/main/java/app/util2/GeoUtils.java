/*
 * Clamps latitudes, wraps longitudes into [-180, 180] and moves a LatLng along a great circle, all
 * in degrees. NaN input yields NaN from the first two methods.
 */
package app.util2;

import com.javadocmd.simplelatlng.LatLng;

import com.javadocmd.simplelatlng.util.LatLngConfig;
import com.javadocmd.simplelatlng.util.LengthUnit;

public abstract class GeoUtils {

    public static double clampLatitude(double latitude) {
        if (Double.isNaN(latitude)) {
            return Double.NaN;
        }
        // Positive values are capped at 90, and zero or negative values are floored at -90, so 95
        // gives 90, -100 gives -90, and infinities clamp the same way.
        return (latitude > 0.0d ? 1 : (latitude == 0.0d ? 0 : -1)) <= 0 ? Math.max(latitude, -90.0d) : Math.min(latitude, 90.0d);
    }

    public static double normalizeLongitude(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return Double.NaN;
        }
        // Java's remainder keeps the sign of d and lies strictly between -360 and 360, so one
        // shift of 360 is enough: 190 gives -170, -190 gives 170, and 540 stays at 180.
        double remainder = d % 360.0d;
        if (remainder > 180.0d) {
            remainder = ((remainder - 180.0d) + -180.0d);
        } else {
            if (!(remainder < -180.0d)) {
                return remainder;
            }
            remainder = (remainder + 180.0d) + 180.0d;
        }
        return remainder;
    }

    /**
     * Great-circle destination from a bearing in degrees and a distance. The distance is in metres,
     * the unit of the earth radius it is divided by. The returned longitude is not wrapped, so it may fall
     * outside [-180, 180].
     */
    public static LatLng destinationPoint(LatLng latLng, double bearing, double distance) {
        double radians = Math.toRadians(bearing);
        double latitudeRadians = Math.toRadians(latLng.getLatitude());
        double longitudeRadians = Math.toRadians(latLng.getLongitude());
        // angular distance on the sphere
        double angularDistance = distance / LatLngConfig.getEarthRadius(LengthUnit.METER);
        double sinDistance = Math.sin(angularDistance);
        double cosLatSinDistance = Math.cos(latitudeRadians) * sinDistance;
        double cosDistanceSinLat = Math.cos(angularDistance) * Math.sin(latitudeRadians);
        // Bearing is measured from north: bearing 0 puts the whole angular distance into latitude,
        // and bearing 90 from the equator leaves latitude at 0.
        double targetLatitude = Math.asin(Math.cos(radians) * cosLatSinDistance + cosDistanceSinLat);
        double y = Math.sin(radians) * cosLatSinDistance;
        double cosDistance = Math.cos(angularDistance);
        double sinLat = Math.sin(latitudeRadians);
        // For bearing 90 on the equator this reduces to atan2 of the sine and cosine of the
        // angular distance, so longitude grows by exactly that angle.
        double targetLongitude = Math.atan2(y, cosDistance - Math.sin(targetLatitude) * sinLat) + longitudeRadians;
        return new LatLng(Math.toDegrees(targetLatitude), Math.toDegrees(targetLongitude));
    }
}
