package co.zenbevo.android.lib.agencies_api.impl

import agency.cache.CustomLocationRepository
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import datetime.DateTimeUtils
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Keeps a looked-up custom location only while the repository's clock is inside its display
 * window (a null start or end leaves that side open, both bounds inclusive); an empty Optional
 * stays empty.
 */
class AgencyCustomLocationMapper(private val repository: CustomLocationRepository) :
    Function<Optional<AgencyCustomLocationModel>, Optional<AgencyCustomLocationModel>> {
    override fun apply(location: Optional<AgencyCustomLocationModel>): Optional<AgencyCustomLocationModel> =
        location.filter { model ->
            val now = DateTimeUtils.now(repository.displayClock)
            (model.displayStartDate?.let { now >= it } ?: true) && (model.displayEndDate?.let { now <= it } ?: true)
        }
}
