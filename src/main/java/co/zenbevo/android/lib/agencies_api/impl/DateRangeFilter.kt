package co.zenbevo.android.lib.agencies_api.impl

import app.agency.AgencyStore
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import datetime.DateTimeUtils

// Accepts a custom location only while the current time lies within its display window.
internal class DateRangeFilter(private val locationSource: AgencyStore) : (AgencyCustomLocationModel) -> Boolean {
    /**
     * A null start or end leaves that side unbounded, and both bounds are inclusive. The clock is
     * read separately for each bound.
     */
    override fun invoke(model: AgencyCustomLocationModel): Boolean {
        return model.displayStartDate?.let {
            DateTimeUtils.now(locationSource.clock) >= it
        } ?: true && model.displayEndDate?.let {
            DateTimeUtils.now(locationSource.clock) <= it
        } ?: true
    }
}
