/*
 * Logs one Rx event per accept call; RxLogging uses instances as the success, error and subscribe
 * callbacks of a Single. mode sets the level, the stream class in the LogMessage and the text.
 * Modes 0, 3 and 5 log ERROR and attach value as the Throwable. Modes 1, 4 and 6 log "++>"
 * subscribe events at DEBUG. Mode 2 and the default branch print value. Each branch checks
 * Logger2.isLoggable before reading the stack trace, takes the method and line from one frame, and
 * passes the message to Logger2.
 */
package app.logging2

import co.zenbevo.android.lib.logging.LogLevel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

import app.debug.AppHelpers

import java.util.Date

/**
 * message is the text after the arrow, and mode is fixed per instance, so each instance logs only
 * one kind of event.
 */
class LoggingConsumer(
  private val message: String,
  private val mode: Int
)

  : Consumer<Any> {

  /**
   * These two constructors fix the text to the save-user or sign-out message and take the mode
   * from the caller.
   */
  constructor(mode: Int) : this("ZenbeVoUserManager save user", mode)
  constructor(mode: Int, signOut: Boolean) : this("ZenbeVoUserManager sign out", mode)

  // mode picks the stream type and the kind of event (error, subscribe, value)
  override fun accept(value: Any) {
    if (mode == 0) {
      // Precondition: in modes 0, 3 and 5, value must be a Throwable, or this cast throws
      // ClassCastException before anything is logged.
      val error = value as Throwable
      val level = LogLevel.ERROR
      // At ERROR level the whole branch is skipped, stack trace included, when Logger2 does not
      // accept errors.
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        // frame at index 4, or the last one when the trace is shorter
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Single::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        // RxLogging.threadName is fixed when RxLogging is initialized, while the current thread's
        // own id and name go in separate fields.
        val threadName = RxLogging.threadName
        // The throwable goes in the exception field, not the text, so the line reads like "main
        // --X load user".
        val logMessage = "${threadName} --X $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, error, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 1) {
      val level = LogLevel.DEBUG
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        // Each later branch repeats mode 0's frame choice: index 4, else the last frame, else
        // null.
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Single::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        // In a subscribe event value is not printed, so the text is "<thread> ++> <message>".
        val logMessage = "${threadName} ++> $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 2) {
      val level = LogLevel.DEBUG
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Maybe::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        // Only this branch and the default branch render value, through toString. Mode 2 adds no
        // comma, so it gives "main --> load 42" where the default gives "main --> load, 42".
        val logMessage = "$threadName --> $message $value"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 3) {
      // Same error handling as mode 0, but recorded against Maybe.
      val error = value as Throwable
      val level = LogLevel.ERROR
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Maybe::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} --X $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, error, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 4) {
      // Modes 4 and 6 repeat mode 1's "++>" text, with Maybe and Completable as the class.
      val level = LogLevel.DEBUG
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Maybe::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} ++> $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 5) {
      // Completable error; otherwise handled like mode 0.
      val error = value as Throwable
      val level = LogLevel.ERROR
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Completable::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} --X $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, error, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else if (mode == 6) {
      val level = LogLevel.DEBUG
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        clazz = Completable::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        val logMessage = "${threadName} ++> $message"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
    else {
      // RxLogging.withLogging reaches this default branch with mode 7 for success values, and any
      // other unmatched mode lands here too.
      val level = LogLevel.DEBUG
      if (Logger2.isLoggable(level)) {
        val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
        val clazz: Class<*>
        val method: String
        val line: Int
        val trace = if (stackTrace.isNotEmpty()) {
          if (stackTrace.size > 4)
            stackTrace[4]
          else
            stackTrace[stackTrace.size - 1]
        }
        else
          null
        // Single is the class here, which matches RxLogging's use of this branch for Single
        // success.
        clazz = Single::class.java
        method = trace?.methodName ?: "n/a"
        line = trace?.lineNumber ?: -1
        val threadName = RxLogging.threadName
        // Example: message "load user" and a success value 42 give "main --> load user, 42".
        val logMessage = "${threadName} --> $message, ${value}"
        val msg = LogMessage(logMessage, level,
          Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, clazz, method, line)
        Logger2.log(msg)
      }
    }
  }
}
