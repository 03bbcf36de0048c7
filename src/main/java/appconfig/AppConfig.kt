package appconfig

/** The remote-config values the stop panel, arrivals and location features read. */
interface AppConfig {
    val extraInfoEnabled: Boolean
    val arrivalsExpiryFactor: Double

    fun linksEnabled(): Boolean

    fun arrivalsRefreshSeconds(): Long

    fun customLocationsEnabled(): Boolean

    /** How long the operator list waits before a delayed refresh. */
    fun refreshDelayMillis(): Long

    /** The vehicle poll interval while live vehicles are shown, and while they are not. */
    val enabledRefreshSeconds: Long
    val disabledRefreshSeconds: Long
}
