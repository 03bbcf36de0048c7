package futuresupport

/** Starts the work of a future and attaches its completer (concurrent-futures' Resolver). */
typealias CompleterResolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
