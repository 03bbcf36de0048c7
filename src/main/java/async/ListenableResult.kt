package async

/** Guava's listenable future, under the name DispatchRunnable imports (concurrent.ListenableResult). */
typealias ListenableResult = concurrent.ListenableResult
