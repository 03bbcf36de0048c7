package app.stacks

object StackTraces {
    /** The current thread's stack, for a log line's caller; [name] labels the capture. */
    fun capture(name: String): Array<StackTraceElement> = Thread.currentThread().stackTrace
}
