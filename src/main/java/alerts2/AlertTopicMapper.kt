/*
 * Combines alert lists with sync state and handles topic subscriptions and push payloads. The
 * two-argument apply ignores type and pairs the current alerts with the latest AlertState. It
 * yields Success when loaded, and LoadingState or Failure that carry the alerts only once the
 * global store reports alerts as synced. The one-argument apply works by type: type 1 subscribes
 * Firebase Messaging to every alert type's topic before re-emitting the types. Other types turn a
 * notification payload into a notifyAlerts call for a single alert.
 */
package alerts2

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.store.StoreFactory
import app.util2.ListUtils
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertNotificationPayload
import co.zenbevo.android.lib.alerts.models.AlertType
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import co.zenbevo.android.lib.notifications.impl.NotificationsManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.utils.tasks.TaskUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import kotlin.NoWhenBranchMatchedException

class AlertTopicMapper(
        val manager: ZenbeVoAlertsManager,
        val type: Int
) : Function<Any, Any>, BiFunction<Any, Any, Any> {


    @kotlin.Throws(Throwable::class)
    override fun apply(t1: Any, t2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val alerts = t1 as List<AlertModel>
        val state = t2 as AlertState
        return when (state) {
            is AlertLoadingState -> {
                // Until the store reports alerts as synced, the list is withheld as null, which is
                // the same rule Failure applies below.
                val synced = ZenbeVoAlertsManager.isAlertsSynced((manager.preferences as StoreFactory).getStore(StoreManager.StoreType.GLOBAL))
                LoadingState(if (synced) alerts else null)
            }
            is AlertLoadedState -> Success(alerts)
            is AlertErrorState -> Failure(if (ZenbeVoAlertsManager.isAlertsSynced((manager.preferences as StoreFactory).getStore(StoreManager.StoreType.GLOBAL))) alerts else null, state.cause)
            else -> {
                // Any AlertState subtype other than loading, loaded or error ends here with
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    @kotlin.Throws(Exception::class)
    override fun apply(t: Any): Any {
        when (type) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val alertTypes = t as List<AlertTypeModel>
                // Subscribe to the FCM topic of every alert type
                val completable = alertTypes
                        .map { TaskUtils.toCompletable((manager.notificationsManager as NotificationsManager).firebaseMessaging.subscribeToTopic(it.topic)) }
                // Completable.merge runs all topic subscriptions together. The types are emitted
                // only after every subscription completes, and any failed subscription fails the
                // whole Single.
                return Completable.merge(completable).andThen(Single.just(alertTypes))
            }
            else -> {
                val payload = t as AlertNotificationPayload
                // A payload with no alert, or with an alert of Unknown type, becomes a
                // NullPointerException error instead of a notification.
                val alert = payload.alert?.takeIf { it.alertType != AlertType.Unknown }
                return if (alert == null) Single.error(NullPointerException("no alert in payload")) else manager.notifyAlerts(ListUtils.listOf(alert), false)
            }
        }
    }
}
