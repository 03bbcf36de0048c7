package analytics

/**
 * The parameters of an event that says how a value was changed, logged as
 * `logEvent(name, EventParams(method, kind))`: "method" is [method] (e.g. "date_picker" for the
 * journey planner's "jp_date_changed"); [kind] is the caller's case number.
 */
class EventParams(val method: String, val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        builder.param("method", method)
    }
}
