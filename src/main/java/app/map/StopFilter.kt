/*
 * Pairs a transit stop filter type with whether it is switched on, printing both under the name
 * Filter.
 */
package app.map

import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

data class StopFilter(
    val type: TransitStopFilterType,
    val enabled: Boolean
) {
    override fun toString(): String {
        return "Filter(type=$type, enabled=$enabled)"
    }
}
