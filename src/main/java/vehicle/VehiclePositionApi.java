package vehicle;

import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The four doubles bound the area, from minimum to maximum on each axis. since, routeId,
 * operatorIds and direction are single strings, so several operator ids must be combined into one
 * value by the caller.
 */
public interface VehiclePositionApi {

    /**
     * Get the vehicle positions within an area.
     *
     * @param minLat      The minimum latitude to include in query
     * @param maxLat      The maximum latitude to include in query
     * @param minLon      The minimum longitude to include in query
     * @param maxLon      The maximum longitude to include in query
     * @param since       If given, only return vehicles updated after the timestamp provided
     * @param routeId     (Optional) Limit the query to only vehicles on a particular route.
     * @param operatorIds (Optional) Limit the returned vehicles to those of these operators.
     * @param direction   (Optional) Only include vehicles travelling in this direction.
     */
    @GET("/vehiclepositions")
    Single<VehicleDisplayListModel> getVehiclePositions(@Query("minLatitude") double minLat, @Query("maxLatitude") double maxLat,
                                                        @Query("minLongitude") double minLon, @Query("maxLongitude") double maxLon,
                                                        @Query("since") String since, @Query("routeId") String routeId, @Query("operatorIds") String operatorIds,
                                                        @Query("direction") String direction);

}
