package alerts

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.alerts.models.AlertListModel
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The stored service alerts (ZenbeVoAlertsManager, or UnsupportedAlertSource when alerts are off). */
interface AlertsSource {
    /** The alerts not dismissed, loading until the first sync has finished. */
    fun alerts(): Observable<ValueHolder<AlertListModel>>

    /** How many stored alerts are dismissed, as it changes. */
    fun observeDismissedCount(): Observable<Int>

    fun clearAlerts(): Completable

    fun deleteAlerts(ids: MutableCollection<String>): Completable

    /** Marks the alerts dismissed, so they leave [alerts]; a source without storage fails. */
    fun dismissAlerts(ids: Collection<String>): Completable = Completable.error(UnsupportedOperationException())

    /** Marks every dismissed alert not dismissed, so they are in [alerts] again; a source without storage fails. */
    fun restoreDismissedAlerts(): Completable = Completable.error(UnsupportedOperationException())
}

/** Fetches the alerts from the server (the alerts worker's job). */
interface AlertsManager {
    fun fetchAlerts(): Single<out ValueHolder<AlertListModel>>
}

/** Fetches the alert types from the server (the alert types worker's job). */
interface AlertTypesManager {
    fun fetchAlertTypes(): Single<out ValueHolder<List<AlertTypeModel>>>
}

/** The alerts screen's view of an [AlertsSource]: the alerts as a list, and dismissal. */
class AlertsSourceRepository(private val source: AlertsSource) : AlertsRepository {
    override fun alerts(): Observable<ValueHolder<List<AlertModel>>> = source.alerts().map { holder ->
        when (holder) {
            is Success -> Success(holder.value.items)
            is Failure -> Failure(holder.value?.items, holder.error)
            else -> LoadingState(holder.value?.items)
        }
    }

    override fun dismissedCount(): Observable<Int> = source.observeDismissedCount()

    override fun dismiss(ids: List<String>): Completable = source.dismissAlerts(ids)

    override fun restoreDismissed(): Completable = source.restoreDismissedAlerts()
}
