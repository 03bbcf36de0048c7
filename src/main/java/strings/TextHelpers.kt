package strings

object TextHelpers {
    /** The current thread's stack, for the log line's caller; [name] labels the capture. */
    fun stackTraceOf(name: String): Array<StackTraceElement> = Thread.currentThread().stackTrace
}
