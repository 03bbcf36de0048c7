package app.callbacks

import analytics.AnalyticsEventBuilder
import app.gift.GiftTicketErrorState

/**
 * The parameters of an event logged with the state it was captured from, as
 * `logEvent(name, CapturedCallback(kind, state))`: kind 9 (the gift ticket failure) logs the
 * failure's type.
 */
class CapturedCallback(val kind: Int, val state: Any?) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        builder.param("error", (state as GiftTicketErrorState).error?.javaClass?.simpleName)
    }
}
