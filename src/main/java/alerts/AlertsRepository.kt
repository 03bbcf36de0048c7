package alerts

import app.resource.ValueHolder
import co.zenbevo.android.lib.alerts.models.AlertModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/** The service alerts as the alerts screen and the main screen read them. */
interface AlertsRepository {
    /** The current alerts, with their loading state. */
    fun alerts(): Observable<ValueHolder<List<AlertModel>>>

    /** The same stream as [alerts], as the main screen asks for it. */
    fun observeAlerts(): Observable<ValueHolder<List<AlertModel>>> = alerts()

    /** How many alerts the user has dismissed. */
    fun dismissedCount(): Observable<Int>

    /** Dismisses the alerts with these ids. */
    fun dismiss(ids: List<String>): Completable

    /** Restores the dismissed alerts, so they show again; a repository without storage fails. */
    fun restoreDismissed(): Completable = Completable.error(UnsupportedOperationException())
}
