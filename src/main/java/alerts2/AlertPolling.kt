package alerts2

import app.resource.Failure
import app.resource.ValueHolder
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.alerts.models.AlertListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * One poll of the alerts for each tick: the manager's fetch; a failed fetch gives a failure that
 * keeps this cached list.
 */
fun ValueHolder<AlertListModel>.pollModel(manager: ZenbeVoAlertsManager): Function<Long, Observable<ValueHolder<AlertListModel>>> {
    val cached = get()
    return Function {
        manager.fetchAlerts()
            .onErrorReturn { error -> Failure(cached, error) }
            .toObservable()
    }
}
