package dispatch

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The background executor on which the list adapters diff their items (AdapterConfigFactory hands
 * it to AsyncDifferConfig). One instance is served by Koin; two threads, as DiffUtil's own default.
 */
class ItemDispatcher(private val executor: Executor = Executors.newFixedThreadPool(2)) : Executor by executor
