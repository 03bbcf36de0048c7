package events

import analytics.AnalyticsEventBuilder

/**
 * The parameters of the expired ticket list's analytics events, logged as
 * `logEvent(name, EventParams(kind))`: kind 8 is the quick buy ("wallet_quick_buy_tapped"), 9 the
 * ticket tap ("wallet_ticket_tapped"), 21 the map's "transit_panel_opened". None carries parameters
 * beyond its name; another kind is not one of these events.
 */
class EventParams(val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            8, 9, 21 -> Unit
            else -> throw IllegalStateException("EventParams kind $kind")
        }
    }
}
