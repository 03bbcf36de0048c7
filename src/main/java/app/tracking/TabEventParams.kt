package app.tracking

import analytics.AnalyticsEventBuilder

/**
 * The parameters of a tab-change event, logged as `logEvent(name, TabEventParams(tab, kind))`
 * (the operator list's "purchase_flow_agency_tab": "nearby" or "all"); [kind] is the caller's case
 * number.
 */
class TabEventParams(val tab: String, val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        builder.param("tab", tab)
    }
}
