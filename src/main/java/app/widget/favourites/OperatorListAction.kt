/*
 * Handles an Rx emission from the favourites widget worker by logging at DEBUG and broadcasting an
 * action for one widget to FavouritesWidgetProvider. The construction-time kind picks the branch.
 * Kind 0 only requests an UPDATE. Kinds 1, 2 and every other value first clear that widget's
 * stored arrivals through the worker's user store. They then broadcast CLEAR_ARRIVALS, or ERROR
 * for kind 2. The emitted item itself is never read.
 */
package app.widget.favourites

import android.content.Intent
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import app.util3.clearArrivals
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

class OperatorListAction(private val worker: FavouritesWidgetWorker, private val widgetId: Int, private val kind: Int) : Consumer<Any> {

    /**
     * Each branch returns the Unit result of run around sendBroadcast, so accept has nothing to
     * hand back.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                // Resolved before the level check, so this runs even when DEBUG logging is off.
                val callerClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                // Stack capture and message building happen only when DEBUG is loggable, keeping
                // that work off the normal path.
                if (Logger2.isLoggable(level)) {
                    // caller frame: index 4, or the last frame of a shorter trace
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    // An empty trace leaves element null, so the log records method "n/a" and line
                    // -1. A 3-frame trace uses elements[2].
                    val element = if (elements.isEmpty()) null else if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    val message = "---> WIDGET worker received invalid data"
                    Logger2.log(LogMessage(message, level, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, callerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }

                // refresh widget on users screen
                return worker.applicationContext.run {
                    // The explicit component sends the broadcast straight to the provider, and
                    // widget_id tells it which widget the action is for.
                    sendBroadcast(Intent(this, FavouritesWidgetProvider::class.java).apply {
                        action = "travel.nornerio.app.widgets.favourites.UPDATE"
                        putExtra("widget_id", widgetId)
                    })
                }
            }
            // Logs, clears this widget's stored arrivals, then broadcasts CLEAR_ARRIVALS.
            1 -> {
                val callerClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    val element = if (elements.isEmpty()) null else if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    val message = "---> WIDGET worker clear stored arrivals"
                    Logger2.log(LogMessage(message, level, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, callerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }

                // Clearing comes before sendBroadcast, so the store is cleared by the time the
                // broadcast is sent.
                widgetId.let { worker.userStore.clearArrivals(it) }

                return worker.applicationContext.run {
                    sendBroadcast(Intent(this, FavouritesWidgetProvider::class.java).apply {
                        action = "travel.nornerio.app.widgets.favourites.CLEAR_ARRIVALS"
                        putExtra("widget_id", widgetId)
                    })
                }
            }
            // On error the stored arrivals are cleared too, but ERROR is broadcast instead of
            // CLEAR_ARRIVALS.
            2 -> {
                val callerClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    val element = if (elements.isEmpty()) null else if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    val message = "---> WIDGET worker error"
                    Logger2.log(LogMessage(message, level, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, callerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }

                widgetId.let { worker.userStore.clearArrivals(it) }

                return worker.applicationContext.run {
                    sendBroadcast(Intent(this, FavouritesWidgetProvider::class.java).apply {
                        action = "travel.nornerio.app.widgets.favourites.ERROR"
                        putExtra("widget_id", widgetId)
                    })
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and acts like kind 1, differing only in
                // the log message.
                val callerClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    val element = if (elements.isEmpty()) null else if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    val message = "---> WIDGET worker clear fetched arrivals"
                    Logger2.log(LogMessage(message, level, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, callerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }

                widgetId.let { worker.userStore.clearArrivals(it) }

                return worker.applicationContext.run {
                    sendBroadcast(Intent(this, FavouritesWidgetProvider::class.java).apply {
                        action = "travel.nornerio.app.widgets.favourites.CLEAR_ARRIVALS"
                        putExtra("widget_id", widgetId)
                    })
                }
            }
        }
    }
}
