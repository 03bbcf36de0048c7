package app.measurement

import android.content.Context
import app.metrics.Metrics
import app.repository.Repository

/** What a measurement component reaches through its host (TypedDelegate kind 8 reads each from its HostState). */
interface HostProvider {
    fun getMetrics(): Metrics
    fun getNavigator(): HostNavigator
    fun getSettings(): HostSettings
    fun getContext(): Context
    fun getRepository(): Repository
}

/** The host's scheduler of measurement work; [refresh] has it pick up newly queued work. */
interface HostNavigator {
    fun refresh()
}

/** The host's measurement settings. */
interface HostSettings

/**
 * The host's set of pending measurement actions: the events logged and not yet sent, the session
 * timeout, and when the analytics data was last reset.
 */
open class ActionSet {
    @JvmField
    val pendingEvents: MutableList<PendingEvent> = java.util.Collections.synchronizedList(ArrayList())

    /** The session timeout in milliseconds (30 minutes unless set). */
    @JvmField
    val sessionTimeout = LongValue(1_800_000L)

    /** When the analytics data was last reset (0: never). */
    @JvmField
    val lastReset = LongValue(0L)
}

/** One logged event as [AppController.logEvent] received it. */
data class PendingEvent(
    val name: String,
    val origin: String,
    val timestamp: Long,
    val params: android.os.Bundle?,
    val realtime: Boolean,
    val trusted: Boolean,
)

/** The host's configuration state. */
interface ConfigState
