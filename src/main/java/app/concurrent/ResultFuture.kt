package app.concurrent

/** The future a camera control call answers with (Guava's ListenableFuture). */
typealias ResultFuture = com.google.common.util.concurrent.ListenableFuture<*>
