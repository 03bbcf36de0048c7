package components

import app.config4.RemoteConfigSettings

/** Holds the app's remote-config settings; AppClientConfig is the implementation that Koin serves. */
interface ComponentHolder {
    val config: RemoteConfigSettings

    /** The same settings, under the name the stop-calls screen reads them. */
    val settings: RemoteConfigSettings get() = config

    /** The current settings (the same [config]), as the favourites sync reads them. */
    fun current(): RemoteConfigSettings = config

    /** This holder itself: the client config, in the call form the wallet screen reads it (ClientConfigHolder.config()). */
    fun config(): ComponentHolder = this
    // The transit stops layer's settings (read once by the layer).
    fun getClusterZoomThreshold(): Float = config.stopsClusterZoomThreshold

    fun getSmallIconZoomThreshold(): Float = config.stopsSmallIconZoomThreshold

    fun getMediumZoomThreshold(): Float = config.stopsMediumIconZoomThreshold

    fun isShowLabelsOnStops(): Boolean = config.stopsShowLabels

    fun isShowBadges(): Boolean = config.stopsShowBadges

    /** The same settings, under the name the reservations list reads the display settings. */
    fun getDisplayConfig(): RemoteConfigSettings = config

    /** The same settings, under the name the purchase bar's email confirmation reads them. */
    val appClientConfig: RemoteConfigSettings get() = config
}
