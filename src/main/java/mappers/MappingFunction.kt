package mappers

import app.reservations2.TripSearchViewModel
import app.resource.Success
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 12 (the trip search; [owner] its view model): the bookable routes as loaded become the
 * routes' state, which is posted to the view model's routes (as its own route fetch does) and
 * returned.
 */
class MappingFunction(val kind: Int, val owner: Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        12 -> Success(t).also { (owner as TripSearchViewModel).routesLiveData.postValue(it) }
        else -> throw IllegalStateException("MappingFunction kind $kind")
    }
}
