package app.dispatch

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The one background executor that the list adapters diff their items on (AdapterConfigFactory
 * hands it to AsyncDifferConfig); Koin holds it as a single.
 */
class ItemDispatcher(private val executor: Executor = Executors.newFixedThreadPool(2)) : Executor by executor {
    /** The executor itself, as callers that read it as the app's background executor name it. */
    val background: Executor get() = this
}
