package config

/**
 * The app's build-time feature switches, as app.config2.AppConfig answers for them (the arrivals
 * panel reads them); [enabled] is this build's setting.
 */
enum class FeatureFlags(val enabled: Boolean) {
    /** The arrivals panel leaves out live (real-time) times. */
    HIDE_LIVE_TIMES(false),

    /** The arrivals panel shows the stop's disruptions row. */
    DISRUPTIONS(true),

    /** The arrivals panel shows the stop's amenities. */
    AMENITIES(false),
}
