/*
 * Logs one DEBUG event when an Rx callback that carries no value runs; RxLogging wraps it in
 * SingleDoOnDispose. run checks Logger2.isLoggable first, then reads one stack frame for the
 * calling method and line, picks a stream class and arrow text by mode, and hands a LogMessage to
 * Logger2. The message text is fixed at construction, and every branch stamps the current thread's
 * id and name next to RxLogging.threadName.
 */
package app.logging2

import co.zenbevo.android.lib.logging.LogLevel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action

import app.debug.AppHelpers

import java.util.Date

class LoggingAction private constructor(
  private val mode: Int,
  private val message: String
)

  : Action {

  /**
   * RxLogging.withLogging uses this constructor: it selects mode 1, so run records Single as the
   * class and "-->|" as the arrow.
   */
  constructor(message: String) : this(1, message)

  /**
   * These two constructors fix the text to the sign-out or save-user message, and the caller's
   * mode still picks the branch in run.
   */
  constructor(mode: Int, signOut: Boolean) : this(mode, "ZenbeVoUserManager sign out")
  constructor(mode: Int) : this(mode, "ZenbeVoUserManager save user")

  // mode picks the stream type and the wording of the logged event
  override fun run() {
    val level = LogLevel.DEBUG
    // Because the level is checked first, no stack trace is taken when DEBUG is filtered out.
    if (Logger2.isLoggable(level)) {
      val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
      val clazz: Class<*>
      val method: String
      val line: Int
      // frame at index 4, or the last one when the trace is shorter
      val trace = if (stackTrace.isNotEmpty()) {
        // Example: a 3-frame trace has no index 4, so index 2 is used; an empty trace gives null,
        // and the fields fall back to "n/a" and -1.
        if (stackTrace.size > 4)
          stackTrace[4]
        else
          stackTrace[stackTrace.size - 1]
      }
      else
        null
      if (mode == 1) {
        clazz = Single::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        // Example: threadName "main" and message "load user" give "main -->| load user".
        val logMessage = "${threadName} -->| $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
      else if (mode == 2) {
        clazz = Maybe::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} -->| $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
      else if (mode == 3) {
        clazz = Completable::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} --> $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
      else if (mode == 0) {
        clazz = Maybe::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        // Modes 3 and 0 drop the bar from the arrow, and only mode 0 appends ", empty".
        val logMessage = "${threadName} --> $message, empty"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
      else {
        // Any mode outside 0 to 3 lands here and logs like mode 1, but with Completable as the
        // class.
        clazz = Completable::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} -->| $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
  }
}
