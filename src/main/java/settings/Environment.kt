package settings

import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings

/**
 * The backend the SDK's API clients talk to, as the current remote-config settings give it: the
 * base URL is the "app_endpoint" value, read on each call.
 */
class Environment(private val settings: RemoteConfigSettings) {
    fun apiBaseUrl(): String = settings.generalUrl as String
}

/** The environment of the current settings. */
fun AppClientConfig.environment(): Environment = Environment(config)
