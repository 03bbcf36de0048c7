/*
 * Function chosen by type. Type 0 turns a cached alert list holder into a poll that fires at once
 * and then every minute, with each tick flat-mapped through pollModel. Any other type hands the
 * alerts of a list model to the manager's notifyAlerts.
 */
package alerts2

import app.resource.ValueHolder
import io.reactivex.rxjava3.core.Observable
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.alerts.models.AlertListModel
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class AlertPollMapper(
        val manager: ZenbeVoAlertsManager,
        val type: Int
) : Function<Any, Any> {

    @kotlin.Throws(Exception::class)
    override fun apply(t: Any): Any {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cacheHolder = t as ValueHolder<AlertListModel>
                Observable.interval(0L, 1L, TimeUnit.MINUTES).flatMap(cacheHolder.pollModel(manager))
            }
            else -> {
                val alerts = t as AlertListModel
                // Passes true as the second notifyAlerts argument, whereas AlertTopicMapper passes
                // false for a single pushed alert.
                return manager.notifyAlerts(alerts.alerts, true)
            }
        }
    }
}
