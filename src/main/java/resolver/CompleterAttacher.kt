package resolver

/** AndroidX's CallbackToFutureAdapter resolver (attaches the completer of a future), under the name these callers import. */
typealias CompleterAttacher = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Void>
