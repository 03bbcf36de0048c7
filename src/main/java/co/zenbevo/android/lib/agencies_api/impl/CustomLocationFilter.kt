/*
 * Wraps DateRangeFilter as an RxJava Function so that a stream of optional custom locations drops
 * any location whose display window excludes the current time.
 */
package co.zenbevo.android.lib.agencies_api.impl

import app.agency.AgencyStore
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class CustomLocationFilter(private val locationSource: AgencyStore) :
    Function<Optional<AgencyCustomLocationModel>, Optional<AgencyCustomLocationModel>> {
    /**
     * An empty Optional stays empty, and a present location becomes empty when the filter rejects
     * it.
     */
    override fun apply(locationModel: Optional<AgencyCustomLocationModel>): Optional<AgencyCustomLocationModel> =
            locationModel.filter(DateRangeFilter(locationSource))
}
