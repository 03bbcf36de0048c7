package co.zenbevo.android.lib.transit_api

import app.config4.AppClientConfig
import app.config2.ConfigProvider
import configscope.ConfigScope

public class StopApiVersionLambda(
    private val provider: ConfigProvider
) : Function1<ConfigScope, String> {
    override fun invoke(value: ConfigScope): String {
        // The client config is still resolved, but the version is fixed.
        (provider.get() as AppClientConfig).config
        return "2"
    }
}
