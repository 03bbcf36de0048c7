/*
 * Wraps one stop's arrivals list as an ArrivalsEvent, printed under the name Update.
 */
package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel

data class ArrivalsUpdate(val arrivals: TransitStopArrivalListModel): ArrivalsEvent() {

    override fun toString(): String = "Update(arrivals=$arrivals)"
}
