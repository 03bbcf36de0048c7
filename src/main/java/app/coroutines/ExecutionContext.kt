package app.coroutines

/** The context a coroutine runs in. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
