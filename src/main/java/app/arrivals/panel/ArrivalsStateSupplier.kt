/*
 * Answers a no-argument call with one of three values picked by kind: 0 gives the owner panel's
 * current state, 1 the remote config's next-stop tracking flag, and any other kind the watch-route
 * flag.
 */
package app.arrivals.panel

import configimpl.ConfigProviderImpl
import configimpl.RemoteConfig
import functions.ZeroArgFunction

class ArrivalsStateSupplier(
    private val owner: ArrivalRowPresenter,
    private val kind: Int
) : ZeroArgFunction<Any?> {

    override fun invoke(): Any {
        when (kind) {
            0 -> return owner.panel.currentState()
            1 -> {
                // Both config branches cast the provider and its config; any other type throws
                // ClassCastException.
                val config = (owner.configProvider as ConfigProviderImpl).getConfig() as RemoteConfig
                return config.trackNextStopEnabled
            }
            else -> {
                val config = (owner.configProvider as ConfigProviderImpl).getConfig() as RemoteConfig
                return config.watchRouteEnabled
            }
        }
    }
}
