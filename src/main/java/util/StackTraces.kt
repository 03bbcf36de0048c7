package util

/** Artificial stack frames, as kotlinx.coroutines' debug probes mark a coroutine's creation in its stack trace. */
object StackTraces {
    /** A frame named `_COROUTINE.[name]` at the file and line of [throwable]'s top frame. */
    @JvmStatic
    fun capture(throwable: Throwable, name: String): StackTraceElement {
        val top = throwable.stackTrace[0]
        return StackTraceElement("_COROUTINE.$name", "_", top.fileName, top.lineNumber)
    }
}
