/*
 * Checks each emitted timestamp with the owning TamperManager, reading the time check window from
 * the current app config on every call.
 */
package app.security.clockdrift

import app.config2.AppConfig
import app.config.AppConfigProvider
import co.zenbevo.android.lib.security.impl.TamperManager
import co.zenbevo.android.lib.security.model.TamperStateModel
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime

class TimeCheckMapper(private val owner: TamperManager) : Function<ZonedDateTime, TamperStateModel> {

    override fun apply(zonedDateTime: ZonedDateTime): TamperStateModel {
        // Both casts throw ClassCastException if the manager holds another provider or config
        // type.
        val config = (owner.configProvider as AppConfigProvider).get() as AppConfig
        return owner.checkTime(zonedDateTime, config.timeCheckWindow)
    }
}
