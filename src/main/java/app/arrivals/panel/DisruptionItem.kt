package app.arrivals.panel

import travel.ticketless.app.activities.disruptions.DisruptionsContract

/**
 * The id is fixed, so every disruption row shares one stable id. Equality still compares all three
 * constructor properties.
 */
data class DisruptionItem(
    val disruptions: List<DisruptionsContract.Model.Disruption>,
    val displayDisruption: DisruptionsContract.Model.Disruption,
    val routes: List<Any?>,
) : ArrivalItem() {
    override val id: String get() = "disruption"

    // The constant id takes part in the hash as if it were the first property.
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + disruptions.hashCode()) * 31 + displayDisruption.hashCode()) * 31 + routes.hashCode()

    override fun toString(): String =
        "Disruption(id=$id, disruptions=$disruptions, displayDisruption=$displayDisruption, routes=$routes)"
}
