package diagnostics

/** The current thread's stack, which the log calls read their caller's frame from. */
object StackTraces {
    /** [name] only labels the value, as the null check of the compiled call did. */
    @JvmStatic
    fun current(name: String): Array<StackTraceElement> = Thread.currentThread().stackTrace

    @JvmStatic
    fun capture(name: String): Array<StackTraceElement> = Thread.currentThread().stackTrace

    /** [current] under the name the create-password screen's log call reads it. */
    @JvmStatic
    fun currentStackTrace(name: String): Array<StackTraceElement> = current(name)
}
