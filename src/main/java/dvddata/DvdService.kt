package dvddata

import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The vehicle details backend ("Acme Vehicle Details API", built by the DVD module): a vehicle's
 * details, looked up by the tag that the vehicle sessions carry.
 */
interface DvdService {
    @GET("/vehicles/{tag}")
    fun getVehicleDetails(@Path("tag") tag: String): Single<VehicleDetailsModel>
}
