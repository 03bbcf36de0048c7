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

/** The host's set of pending measurement actions. */
interface ActionSet

/** The host's configuration state. */
interface ConfigState
