package debugging

import app.debug.AppHelpers

/** The calling thread's stack, read for a log line's method and line number. */
fun currentStackTrace(tag: String): Array<StackTraceElement> = AppHelpers.stackTrace(tag)
