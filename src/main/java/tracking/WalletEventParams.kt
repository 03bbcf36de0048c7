package tracking

import analytics.AnalyticsEventBuilder

/**
 * The parameters of the active ticket list's analytics events, logged as
 * `logEvent(name, WalletEventParams(kind))`: kind 4 is the quick buy ("wallet_quick_buy_tapped"),
 * 5 the ticket tap ("wallet_ticket_tapped"). Neither carries parameters beyond its name (as the
 * expired list's events.EventParams); another kind is not one of these events.
 */
class WalletEventParams(val kind: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            4, 5 -> Unit
            else -> throw IllegalStateException("WalletEventParams kind $kind")
        }
    }
}
