package preferences

import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import config.ComponentHolder

/** The checkout's feature settings: how many days ahead a travel date may be, whether coupons are on, and the footer's terms. */
data class FeaturePreferences(
    val preDateRange: Int,
    val couponsEnabled: Boolean,
    private val termsUrl: String,
) {
    /** The footer's terms (the terms and conditions address). */
    fun footerMessage(): String = termsUrl
}

/** Supplies the current [FeaturePreferences]. */
interface FeaturePreferencesProvider {
    fun get(): FeaturePreferences
}

/**
 * The feature settings read from remote config ([config] is the app's AppClientConfig). The remote
 * config names no travel-date range, so the picker offers [preDateRange] days ahead.
 */
class ConfigFeaturePreferences(private val config: ComponentHolder, private val preDateRange: Int = 30) : FeaturePreferencesProvider {
    override fun get(): FeaturePreferences {
        val settings = (config as AppClientConfig).config as RemoteConfigSettings
        return FeaturePreferences(preDateRange, settings.couponsEnabled, settings.accountTermsUrl)
    }
}
