package concurrent

/** Guava's listenable future, under the name these callers import. */
typealias ListenableResult = com.google.common.util.concurrent.ListenableFuture<Any>
