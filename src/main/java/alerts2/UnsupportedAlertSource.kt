/*
 * Implements the alert source, alert type, alerts manager and notification source interfaces with
 * no backend behind them. Fetches, deletes and the alert stream report
 * UnsupportedOperationException. Clearing succeeds immediately, and handling a remote notification
 * does nothing.
 */
package alerts2

import alerts.AlertTypesManager
import alerts.AlertsManager
import alerts.AlertsSource
import app.resource.Failure
import app.resource.ValueHolder
import co.zenbevo.android.lib.alerts.models.AlertListModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import notifications.NotificationAlertsSource

class UnsupportedAlertSource : AlertsSource, AlertTypesManager, AlertsManager, NotificationAlertsSource {
    override fun alerts(): Observable<ValueHolder<AlertListModel>> {
        // Emits one Failure with no data and then completes, so subscribers receive an error value
        // rather than an error signal.
        return Observable.just<ValueHolder<AlertListModel>>(Failure(null, UnsupportedOperationException()))
    }

    override fun observeDismissedCount(): Observable<Int> {
        // never() emits nothing and never completes, so no dismissed count ever arrives.
        return Observable.never()
    }

    override fun fetchAlerts(): Single<out ValueHolder<AlertListModel>> {
        return Single.error<ValueHolder<AlertListModel>>(UnsupportedOperationException())
    }

    override fun clearAlerts(): Completable {
        // Clearing succeeds at once, unlike deleteAlerts, which fails.
        return Completable.complete()
    }

    override fun deleteAlerts(ids: MutableCollection<String>): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun handleRemoteNotification(payloadJson: String) {
        // No-Op
    }

    override fun fetchAlertTypes(): Single<out ValueHolder<List<AlertTypeModel>>> {
        return Single.error<ValueHolder<List<AlertTypeModel>>>(UnsupportedOperationException())
    }

}
