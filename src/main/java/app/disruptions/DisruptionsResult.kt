package app.disruptions

import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

/**
 * The disruptions screen's list: the disruptions still shown and [count], how many were hidden
 * because the user dismissed them.
 */
data class DisruptionsResult(
    val disruptions: List<Disruption>,
    val count: Int,
)
