package co.zenbevo.android.lib.transit_api

import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.config2.ConfigProvider
import app.config4.RemoteConfigSettings as ConfigScope

public class StopApiConfigLambda(
    private val provider: ConfigProvider
) : Function1<ConfigScope, String?> {
    override fun invoke(value: ConfigScope): String? {
        // Both casts throw ClassCastException for other config types. The returned URL may be
        // null.
        val baseConfig = provider.get() as AppClientConfig
        return (baseConfig.config as RemoteConfigSettings).generalUrl
    }
}
