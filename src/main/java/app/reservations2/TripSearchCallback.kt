package app.reservations2

import app.resource.Failure
import app.resource.Success

/**
 * The route fetch's callbacks for [TripSearchViewModel.refreshData]: kind 0 takes the error, kind 1
 * the routes; each posts the outcome to routesLiveData (refreshData posts the loading state first).
 */
class TripSearchCallback(val owner: TripSearchViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> owner.routesLiveData.postValue(Failure<Any>(error = value as Throwable))
            else -> owner.routesLiveData.postValue(Success(value))
        }
    }
}
