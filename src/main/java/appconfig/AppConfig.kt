package appconfig

/** The remote-config values the stop panel, arrivals and location features read. */
interface AppConfig {
    val extraInfoEnabled: Boolean
    val arrivalsExpiryFactor: Double

    fun linksEnabled(): Boolean

    fun arrivalsRefreshSeconds(): Long

    fun customLocationsEnabled(): Boolean
}
