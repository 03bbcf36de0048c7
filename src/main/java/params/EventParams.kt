package params

import analytics.AnalyticsEventBuilder

/**
 * The parameters of the info panel's "transit_panel_expanded" event, logged as
 * `logEvent(name, EventParams(kind))`; [kind] tells which open state the panel reached.
 */
class EventParams(val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            3 -> builder.param("state", "expanded")
            else -> builder.param("state", "half_expanded")
        }
    }
}
