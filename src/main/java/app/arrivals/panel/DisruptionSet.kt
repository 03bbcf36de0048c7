/*
 * Arrivals state holding disruption and route lists; toString labels it Disruptions.
 */
package app.arrivals.panel

import java.util.ArrayList

data class DisruptionSet(
    val disruptions: ArrayList<*>,
    val routes: List<*>
) : ArrivalsState() {

    override fun toString(): String = "Disruptions(disruptions=$disruptions, routes=$routes)"
}
