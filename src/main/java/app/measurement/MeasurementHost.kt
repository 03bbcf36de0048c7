package app.measurement

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/** The host's scheduler of measurement work, as the measurement components ([ComponentBase]) reach it. */
interface Navigator : HostNavigator

/** The host's measurement settings, as the measurement components reach them. */
interface Settings : HostSettings

/** The host's analytics component (the measurement components hand it out; it keeps no state of its own). */
open class Analytics(host: HostState) : HostComponent(host) {
    override fun needsInitialization(): Boolean = false
}

/** A long setting of the host that is read and set from several threads. */
class LongValue(initial: Long) {
    @Volatile
    private var value: Long = initial

    fun get(): Long = value

    fun set(newValue: Long) {
        value = newValue
    }
}

/** One level of the measurement [Logger]: writes to the log under the measurement tag, "FA". */
class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, Logger.TAG, message)
    }

    fun logValue(value: Any?, message: String) {
        Log.println(priority, Logger.TAG, "$message, $value")
    }

    fun logValues(first: Any?, second: Any?, message: String) {
        Log.println(priority, Logger.TAG, "$message, $first, $second")
    }
}

/** The measurement host's logger: a channel a level. */
class Logger {
    @JvmField
    val debug = LogChannel(Log.DEBUG)

    @JvmField
    val info = LogChannel(Log.INFO)

    @JvmField
    val warn = LogChannel(Log.WARN)

    @JvmField
    val error = LogChannel(Log.ERROR)

    companion object {
        const val TAG = "FA"
    }
}

/**
 * The host's link to the measurement service: [requestUpdate] puts the app instance id into the
 * reference it is given (a new one after a reset cleared it).
 */
class CrashHandler(private val host: HostState) {
    fun requestUpdate(result: AtomicReference<Any?>) {
        synchronized(host) {
            val id = host.appInstanceId ?: UUID.randomUUID().toString().replace("-", "").also { host.appInstanceId = it }
            result.set(id)
        }
    }
}

/**
 * A delayed task of the measurement host: [schedule] runs [run] on the main looper after the delay,
 * replacing a run scheduled before and not yet done.
 */
abstract class AttachListener(private val handler: Handler = Handler(Looper.getMainLooper())) {
    private val task = Runnable { scheduledAt = 0L; run() }

    @Volatile
    var scheduledAt: Long = 0L
        private set

    abstract fun run()

    fun schedule(delayMillis: Long) {
        cancel()
        scheduledAt = System.currentTimeMillis() + delayMillis
        handler.postDelayed(task, delayMillis)
    }

    fun cancel() {
        scheduledAt = 0L
        handler.removeCallbacks(task)
    }

    val isScheduled: Boolean
        get() = scheduledAt != 0L
}

/**
 * The measurement host's controller: logs events into the host's [ActionSet] (sent when the
 * navigator next runs, unless data collection is off), applies the data-collection state and
 * resets the analytics data.
 */
open class AppController(host: HostState) : ComponentBase(host) {
    /** Re-reads the consent settings when they change (set by the host). */
    @JvmField
    var attachListener: AttachListener? = null

    fun getLogger(): Logger {
        val logger = (target as HostState).logger
        HostState.checkActive(logger)
        return logger
    }

    fun logEvent(name: String, origin: String, timestamp: Long, params: android.os.Bundle?, realtime: Boolean, trusted: Boolean, deferred: Boolean) {
        val host = target as HostState
        if (!host.isDataCollectionEnabled()) {
            getLogger().debug.logValue(name, "Event not sent since app measurement is disabled")
            return
        }
        getActionSet().pendingEvents.add(PendingEvent(name, origin, timestamp, params, realtime, trusted))
        // A deferred event waits for the next run the navigator has anyway.
        if (!deferred) {
            refreshNavigator()
        }
    }

    /** Sends what is pending when data collection is on; drops it when off. */
    fun applyDataCollection() {
        if ((target as HostState).isDataCollectionEnabled()) {
            getLogger().debug.log("Recording app measurement data")
            refreshNavigator()
        } else {
            getLogger().debug.log("Not recording app measurement data")
            getActionSet().pendingEvents.clear()
        }
    }

    /** Drops the pending events and the app instance id (all of them when [clearAll]). */
    fun resetState(clearAll: Boolean, timestamp: Long) {
        val host = target as HostState
        getActionSet().pendingEvents.clear()
        getActionSet().lastReset.set(timestamp)
        if (clearAll) {
            synchronized(host) { host.appInstanceId = null }
        }
    }
}
