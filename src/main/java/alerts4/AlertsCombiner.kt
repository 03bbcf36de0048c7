/*
 * Builds one AlertsViewState from an alerts resource and a dismissed count: a loading flag, any
 * error, the alert rows and the count. AlertsViewModel passes it to Observable.combineLatest as
 * the combiner, so it runs again whenever either input emits.
 */
package alerts4

import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority
import io.reactivex.rxjava3.functions.BiFunction
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import travel.ticketless.app.activities.alerts.AlertsContract

object AlertsCombiner : BiFunction<ValueHolder<List<AlertModel>>, Int, AlertsViewState> {

    override fun apply(alerts: ValueHolder<List<AlertModel>>, dismissedCount: Int): AlertsViewState {
        return AlertsViewState(
                alerts is LoadingState,
                ResourceStateUtil.exceptionOf(alerts),
                alerts.get()?.sortedWith(AlertComparator)?.map {
                    with(it) {
                        // A missing priority becomes Medium, so every row has one.
                        AlertsContract.Model.Alert(
                                alertId,
                                startDate,
                                endDate,
                                title,
                                priority ?: AlertPriority.Medium,
                                message,
                                externalUrl
                        )
                    }
                } ?: emptyList(),
                dismissedCount
        )
    }
}
