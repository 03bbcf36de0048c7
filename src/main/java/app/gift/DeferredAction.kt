/*
 * Runs one of several deferred tasks when an RxJava completion fires, picking it by actionId and
 * casting target and payload to the types that task needs. Cases 0 and 1 merge a recipient into
 * the saved-recipients list under the user store key that GiftingRecipientViewModel reads at
 * construction. The other cases store a default payment method id, detach a sensor or Room
 * observer, schedule a unique periodic session worker, or log a stop count. All logging goes
 * through logDebug, which builds the message only when debug logging is on.
 */
package app.gift

import android.hardware.SensorEventListener
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import checkout.GiftingCheckoutViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import androidx.room.RoomDatabase
import app.diagnostics.StackTraces
import app.dispatch.CacheHolder
import app.logging2.LogMessage
import app.logging2.Logger2 as Logger
import app.bindings.factory.PaymentViewModel
import app.callbacks2.SensorObservable
import app.sessions.SessionListModel
import app.sessions2.SessionScheduler
import app.sessions2.SessionWorker
import stoplist.state.StopListRepository
import app.store.impl.DefaultStoreProvider
import app.util.Lists
import app.util.StoreLists
import app.util.StoreValues
import app.work.WorkDataBuilder
import androidx.room.InvalidationTracker
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.sessions_api.impl.SessionsManager
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsWorker
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Action
import java.util.Date

/**
 * The meaning of target and payload depends on actionId; a value of the wrong type throws
 * ClassCastException when run is called, not when the object is built.
 */
class DeferredAction(val target: Any, val actionId: Int, val payload: Any) : Action {
    override fun run() {
        // Every actionId outside 0 to 5 falls to the else branch and is treated as stop-list
        // logging.
        when (this.actionId) {
            0 -> {
                // Only the pair's second element, the new recipient, is used; the first is
                // ignored.
                val pair = this.target as Pair<*, *>
                val viewModel = this.payload as GiftingRecipientViewModel
                val added = Lists.of(pair.second) as Collection<Any?>
                val storeProvider = viewModel.preferences
                val saved = StoreLists.getList((storeProvider as DefaultStoreProvider).getStore(StoreManager.StoreType.USER), "GIFTING_SAVED_RECIPIENTS_KEY")
                // The new recipient goes first and distinct keeps the first occurrence, so a
                // repeat moves to the front: saved [b, a] plus a gives [a, b, a], then [a, b].
                val merged = (added + (saved ?: emptyList())).distinct()
                val settings = (viewModel.config as AppClientConfig).config as RemoteConfigSettings
                // The list is capped at giftingSavedEmails, which drops the oldest entries: with a
                // cap of 2, [c, a, b] becomes [c, a]; a negative cap makes take throw
                // IllegalArgumentException.
                val savedRecipients = merged.take(settings.giftingSavedEmails)
                StoreLists.putList(storeProvider.getStore(StoreManager.StoreType.USER), "GIFTING_SAVED_RECIPIENTS_KEY", savedRecipients)
            }
            1 -> {
                val viewModel = this.payload as GiftingCheckoutViewModel
                // Here target is the recipient string itself, and the view model gets its store
                // and settings from differently named properties.
                val added = Lists.of(this.target as String) as Collection<Any?>
                val storeProvider = viewModel.productRepository
                val saved = StoreLists.getList((storeProvider as DefaultStoreProvider).getStore(StoreManager.StoreType.USER), "GIFTING_SAVED_RECIPIENTS_KEY")
                val merged = (added + (saved ?: emptyList())).distinct()
                val settings = (viewModel.settingsProvider as AppClientConfig).config as RemoteConfigSettings
                val savedRecipients = merged.take(settings.giftingSavedEmails)
                StoreLists.putList(storeProvider.getStore(StoreManager.StoreType.USER), "GIFTING_SAVED_RECIPIENTS_KEY", savedRecipients)
                // postValue lets this run off the main thread; the list reaches observers later,
                // on the main thread.
                viewModel.recipientsLiveData.postValue(savedRecipients)
            }
            2 -> {
                val viewModel = this.target as PaymentViewModel
                val method = this.payload as PaymentMethodModel
                // The id is written to the user store under the default payment method key.
                StoreValues.put((viewModel.purchaser as DefaultStoreProvider).getStore(StoreManager.StoreType.USER), "KEY_DEFAULT_PAYMENT_METHOD_ID", method.paymentMethodId)
            }
            // Detaches the listener from the SensorManager the observable holds.
            3 -> {
                (this.target as SensorObservable).sensorManager.unregisterListener(this.payload as SensorEventListener)
            }
            // After this the database no longer notifies that observer of table changes.
            4 -> {
                (this.target as RoomDatabase).invalidationTracker.removeObserver(this.payload as InvalidationTracker.Observer)
            }
            5 -> {
                val manager = this.target as SessionsManager
                val sessionListModel = this.payload as SessionListModel
                logDebug(SessionsManager::class.java) { "Starting worker for ${sessionListModel.getType()} session" }
                val scheduler = manager.scheduler as SessionScheduler
                logDebug(SessionScheduler::class.java) { "Attempting to schedule session worker for ${sessionListModel.getType()}" }
                // The worker is built from the scheduler, the session model and the scheduler's
                // configuration.
                val sessionWorker = SessionWorker(scheduler, sessionListModel, scheduler.configuration)
                val workerClass = ZenbeVoSessionsWorker::class
                val pair = Pair("WORKER_SESSION_TYPE", sessionListModel.getType())
                val dataBuilder = WorkDataBuilder(2)
                dataBuilder.put(pair.second, pair.first)
                val workRequest = sessionWorker.createRequest(workerClass, dataBuilder.build())
                val name: String = sessionWorker.workName
                // When createRequest returns null, nothing is enqueued, yet the work name is still
                // recorded below.
                if (workRequest != null) {
                    logDebug(SessionWorker::class.java) { "Scheduling session worker for ${sessionListModel.getType()}" }
                    // With UPDATE, if periodic work with this name already exists, it is updated
                    // with the new request rather than cancelled and replaced.
                    WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, workRequest)
                }
                // The name is keyed by the session model, so each model maps to its latest work
                // name.
                scheduler.scheduledWorkNames.put(sessionListModel, name)
            }
            else -> {
                // This cast only checks the target's type and throws if it does not match.
                this.target as StopListRepository
                val transitStopListModel = this.payload as TransitStopListModel
                logDebug(StopListRepository::class.java) { "=== Saved markers to DB -> ${transitStopListModel.stops.size}" }
            }
        }
    }

    // Writes a debug entry tagged with the calling method and line, only when debug logging is enabled.
    private inline fun logDebug(source: Class<*>, message: () -> String?) {
        val level = LogLevel.DEBUG
        if (Logger.isEnabled(level)) {
            val elements = StackTraces.current("stackTrace")
            // No frames gives no element, so the entry is logged with "n/a" and -1.
            val element = if (elements.isEmpty()) {
                null
            } else if (elements.size <= 4) {
                // With four frames or fewer the last one is used: three frames gives index 2.
                elements[elements.size - 1]
            } else {
                elements[4]
            }
            // A message lambda that returns null is logged as the text "null".
            val text = message()?.toString() ?: "null"
            val date = Date()
            val threadId = Thread.currentThread().id
            val threadName = Thread.currentThread().name
            val methodName = element?.methodName ?: "n/a"
            val lineNumber = element?.lineNumber ?: -1
            Logger.log(LogMessage(text, level, date, threadId, threadName, null, null, source, methodName, lineNumber))
        }
    }
}
