/*
 * RxJava mapping function that casts each item to GPSLocationModel and wraps it with
 * OptionalUtil.toOptional; the shared INSTANCE holds no state.
 */
package app.maps.sorting;

import app.util2.OptionalUtil;

import co.zenbevo.android.lib.location.GPSLocationModel;

import io.reactivex.rxjava3.functions.Function;

public final class LocationToLatLngMapper implements Function {
    public static final LocationToLatLngMapper INSTANCE = new LocationToLatLngMapper();

    @Override
    public final Object apply(Object obj) {
        return OptionalUtil.INSTANCE.toOptional((GPSLocationModel) obj);
    }
}
