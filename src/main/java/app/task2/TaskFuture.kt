package app.task2

/** A future of a task, as the work runner cancels it. */
typealias TaskFuture = java.util.concurrent.Future<*>
