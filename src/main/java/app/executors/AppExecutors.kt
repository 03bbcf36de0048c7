package app.executors

/** The list adapters' background executor under the name their constructors use. */
typealias AppExecutors = app.dispatch.ItemDispatcher
