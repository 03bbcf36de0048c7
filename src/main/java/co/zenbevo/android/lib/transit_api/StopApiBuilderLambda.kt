/*
 * Configures a ModuleBuilder for the stop API by installing a StopApiVersionLambda as its version
 * selector and setting the name pair with the default ApiVersion.
 */
package co.zenbevo.android.lib.transit_api

import apibuilder.ApiVersion
import apibuilder.ModuleBuilder
import app.config2.ConfigProvider

public class StopApiBuilderLambda(
    private val provider: ConfigProvider
) : Function1<ModuleBuilder, Unit> {
    override fun invoke(value: ModuleBuilder) {
        // The cast is unchecked, so a call with a non-ConfigScope argument fails only when the
        // selector runs.
        @Suppress("UNCHECKED_CAST")
        value.versionSelector = StopApiVersionLambda(provider) as (Any?) -> Any?
        value.nameAndVersion = "Transit Api" to ApiVersion.DEFAULT
    }
}
