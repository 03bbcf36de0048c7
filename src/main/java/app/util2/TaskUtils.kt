/*
 * Awaits a Play services Task from a coroutine and formats strings leniently. awaitResult answers
 * a finished task at once and otherwise suspends until a completion listener resumes it.
 * lenientFormat stringifies the arguments, fills "%s" slots in order and brackets any extras.
 */
package app.util2

import app.bridge.ContinuationCallback
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> Task<T>.awaitResult(): T {
  // A finished task is checked for an exception first, then for cancellation, and only then is its
  // result returned.
  if (isComplete) {
    val e = exception
    if (e != null) {
      throw e
    }
    if ((this as Task<*>).isCanceled) {
      throw CancellationException("Task $this was cancelled normally.")
    }
    return result
  }
  // Runnable::run calls the listener on whichever thread completes the task.
  return suspendCancellableCoroutine<T> { continuation ->
    addOnCompleteListener(Runnable::run, ContinuationCallback(continuation))
  }
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are
 * appended in square brackets.
 */
public fun lenientFormat(template: String, vararg args: Any?): String {
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  for (index in values.indices) {
    val arg = values[index]
    // Arguments are converted in place. A throwing toString is replaced by a marker naming the
    // class, identity hash and exception, so formatting goes on.
    values[index] = if (arg == null) {
      "null"
    } else {
      try {
        arg.toString()
      } catch (e: Exception) {
        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
        Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
  }
  val builder = StringBuilder(template.length + 16 * values.size)
  var templateStart = 0
  var i = 0
  while (i < values.size) {
    val placeholderStart = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[i])
    templateStart = placeholderStart + 2
    i++
  }
  // For example, ("x %s", 1, 2) gives "x 1", finds no second slot, then appends " [2]". Unfilled
  // "%s" slots stay as text.
  builder.append(template, templateStart, template.length)
  if (i < values.size) {
    builder.append(" [")
    builder.append(values[i])
    for (j in i + 1 until values.size) {
      builder.append(", ")
      builder.append(values[j])
    }
    builder.append(']')
  }
  return builder.toString()
}
