package vehicles

import app.resource.Failure
import app.resource.Success
import app.vehicle.DvdApi
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional

object VehicleMappers {
    /** Route, operator and direction, taken together. */
    @JvmField
    val ZIP_INPUTS = Function3<Any, Any, Any, Any> { route, operator, direction -> Triple(route, operator, direction) }

    /** The fetched vehicles as a loaded result. */
    @JvmField
    val TO_RESULT = Function<Any, Any> { Success(it) }

    /** An error as a failed result. */
    @JvmField
    val TO_FAILURE = Function<Throwable, Any> { Failure<Any>(null, it) }

    /** Fetches the query's vehicles from [client] with the zipped filters. */
    fun fetchWith(client: DvdApi, query: VehicleDisplayQuery): Function<Any, SingleSource<Any>> = Function { inputs ->
        val (route, operator, direction) = inputs as Triple<*, *, *>
        client.fetchVehicles(query, unwrap(route) as String?, unwrap(operator) as String?, unwrap(direction) as VehicleDirectionModel?)
            .map { it as Any }
    }

    private fun unwrap(value: Any?): Any? = if (value is Optional<*>) value.orElse(null) else value
}
