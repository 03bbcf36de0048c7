package threading

/** The thread factory the cached worker pool (CallbackHandler kind 29) starts its threads with. */
typealias WorkerThreadFactory = java.util.concurrent.ThreadFactory
