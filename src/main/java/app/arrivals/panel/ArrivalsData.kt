/*
 * Holds five optional panel values, each empty by default, so an instance built with no arguments
 * can seed a subject before any data arrives.
 */
package app.arrivals.panel

import java.util.Optional
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel

data class ArrivalsData(
        val arrivals: Optional<*> = Optional.empty<Any>(),
        val departures: Optional<*> = Optional.empty<Any>(),
        val disruptions: Optional<*> = Optional.empty<Any>(),
        val resources: Optional<*> = Optional.empty<Any>(),
        val attributions: Optional<*> = Optional.empty<Any>()
)
