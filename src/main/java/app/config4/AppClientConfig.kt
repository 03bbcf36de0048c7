package app.config4

import android.content.Context

import app.config2.AppConfig
import app.preferences.SettingsProvider
import app.remote.ConfigSource
import app.android.context.ContextHolder
import preferences.NotificationPreferences
import appconfig.AppConfigSource
import app.remoteconfig.RemoteConfigSource

import components.ComponentHolder
import settings.SettingsStore
import components.ConfigScope

// Configuration source that also exposes a lazily created [config] scope.
class AppClientConfig(clientConfig: AppConfig, context: Context) :
    RemoteConfigSource(clientConfig, context),
    ComponentHolder, SettingsStore, ConfigSource, SettingsProvider, AppConfigSource, NotificationPreferences {

    /**
     * Built once, on first read, under lazy's default synchronized mode rather than during
     * construction.
     */
    override val config: RemoteConfigSettings
            by lazy { RemoteConfigSettings(sources, clientConfig) }

    override fun get(): RemoteConfigSettings = config

    /** The settings, as the map's camera callback reads them. */
    fun settings(): RemoteConfigSettings = config

    /** The same settings under both of its sources' names (the config holder's and the remote config's). */
    override val settings: RemoteConfigSettings get() = config

    /** The same settings as the UX config the wallet's active ticket list reads its click throttle from. */
    val uxConfig: RemoteConfigSettings get() = config

    /** The app's context holder (AppConfig's), on which the notifications module builds its intents. */
    override val intentProvider = clientConfig.contextHolder.value as ContextHolder

    private val clientRegion: String = clientConfig.region

    /** The client's region (AppConfig.region), which the payment handlers are matched against. */
    fun region(): String = clientRegion

    /** The map's default zoom (the remote config's maps_default_zoom). */
    fun defaultZoom(): Float = config.mapsDefaultZoom

    /** The remote config's quick-buy flag. */
    fun isQuickBuyEnabled(): Boolean = config.quickBuyEnabled
}
