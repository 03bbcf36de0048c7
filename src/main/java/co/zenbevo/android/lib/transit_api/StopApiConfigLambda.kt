/*
 * Supplies the base URL for stop API requests: each call reads the current config and returns its
 * generalUrl, which may be null, and the request itself is not read.
 */
package co.zenbevo.android.lib.transit_api

import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.config2.ConfigProvider
import okhttp3.Request
import configscope.ConfigScope

public class StopApiConfigLambda(
    private val provider: ConfigProvider
) : Function1<Request, String?> {
    override fun invoke(value: Request): String? {
        // Either cast throws ClassCastException if the config is not an AppClientConfig holding
        // RemoteConfigSettings.
        val baseConfig = provider.get() as AppClientConfig
        return (baseConfig.config as RemoteConfigSettings).generalUrl
    }
}
