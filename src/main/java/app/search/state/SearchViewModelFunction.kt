/*
 * Provides view-model callbacks chosen by index: 0 logs a state machine error as a warning, 1
 * posts a new value to the view model's state LiveData, and any other index formats a distance
 * string from resources.
 */
package app.search.state

import android.app.Application
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util.InteropUtils
import co.zenbevo.android.lib.logging.LogLevel
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.search.SearchViewModel
import java.util.Date

class SearchViewModelFunction(
  private val owner: SearchViewModel,
  private val index: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when(index) {
    0 -> {
      val e = p1 as Throwable
      val level = LogLevel.WARNING
      val clazz = SearchViewModel::class.java
			if (Logger2.isLoggable(level)) {
				// Picks the caller's frame: the fifth stack entry when there are more than four,
				// otherwise the last one, or null for an empty trace, which later yields method
				// "n/a" and line -1.
				val parentMethodInfo = let {
						val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
            when {
              stackTrace.isEmpty() -> null
              stackTrace.size > 4 -> stackTrace[4]
              else -> stackTrace[stackTrace.size - 1]
            }
					}
        val s = InteropUtils.concatThrowable("=== StateMachine error -> ", e)?.toString() ?: "null"
        val now = Date()
        val caller = Thread.currentThread().id
        val name = Thread.currentThread().name
        val obj = parentMethodInfo?.let { it.methodName } ?: "n/a"
        val position = parentMethodInfo?.let { it.lineNumber } ?: -1
						Logger2.log(LogMessage(s, level, timestamp = now, threadID = caller, threadName = name, exception = null, tag = null, clazz = clazz, method = obj, line = position))
			}
			// Returns Unit whether or not the warning level was loggable.
			Unit
	}
    1 -> {
      val it = p1 as DayComparator
      // postValue hands the value over to the main thread, so this step can run on a background
      // thread.
      owner.stateLiveData.postValue(it)
    }
    else -> {
      val dist = p1 as String
      owner.getApplication<Application>().getString(R.string.search_results_distance_format, dist)
    }
  }
}
