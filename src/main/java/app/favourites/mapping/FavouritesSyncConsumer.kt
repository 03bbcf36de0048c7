/*
 * Handles values emitted by favourites sync streams as an RxJava Consumer, with step selecting the
 * behaviour. Steps 0 and 1 take a Throwable and log it at DEBUG. Step 2 sets the owner's
 * loadingSubject to true, and step 3 sets it to false and logs the Boolean sync outcome. Every
 * other step only sets loadingSubject to false. Because arg is cast per step, a value of the wrong
 * type throws ClassCastException.
 */
package app.favourites.mapping

import app.debug.DebugTrace
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date

class FavouritesSyncConsumer(val owner: FavouritesRepository, val step: Int) : Consumer<Any> {

    override fun accept(arg: Any) {
        when (this.step) {
            0 -> {
                // FavouritesSyncMapper step 0 uses this as the error hook on the sign-out clearing
                // chain. The Throwable is only folded into the message text, not passed as the
                // log's throwable field.
                val e = arg as Throwable
                val loggerClass = ClassResolver.classOf(owner)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = DebugTrace.currentStackTrace("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "=== User signed out. Unable to clear favourites -> $e", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null,
                            loggerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                        )
                    )
                }
            }
            1 -> {
                // Unlike step 0, the Throwable goes into the LogMessage's throwable field while
                // the message text stays fixed.
                val e = arg as Throwable
                // Logs under the class resolved from owner, whereas step 3 always uses
                // FavouritesRepository as the logging class.
                val loggerClass = ClassResolver.classOf(owner)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = DebugTrace.currentStackTrace("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Favourites Sync Error", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, e, null,
                            loggerClass, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                        )
                    )
                }
            }
            // Signals that loading has started. Only step 3 and the default branch push false, so
            // the loading state stays true until one of them runs.
            2 -> owner.loadingSubject.onNext(true)
            3 -> {
                // Loading is cleared before the outcome is checked, so subscribers see false
                // whether the sync succeeded or failed.
                owner.loadingSubject.onNext(false);
                if (arg as Boolean) {
                    val level = LogLevel.DEBUG
                    if (Logger2.isEnabled(level)) {
                        val elements = DebugTrace.currentStackTrace("stackTrace")
                        val element = when {
                            elements.isEmpty() -> null
                            elements.size <= 4 -> elements[elements.size - 1]
                            else -> elements[4]
                        }
                        Logger2.log(
                            LogMessage(
                                "=== Favourites sync successful", level, Date(),
                                Thread.currentThread().id, Thread.currentThread().name, null, null,
                                FavouritesRepository::class.java, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                            )
                        )
                    }
                } else {
                    // A false result is logged at ERROR rather than DEBUG, so the failure is
                    // written whenever ERROR is enabled, even if DEBUG is not.
                    val level = LogLevel.ERROR
                    if (Logger2.isEnabled(level)) {
                        val elements = DebugTrace.currentStackTrace("stackTrace")
                        val element = when {
                            elements.isEmpty() -> null
                            elements.size <= 4 -> elements[elements.size - 1]
                            else -> elements[4]
                        }
                        Logger2.log(
                            LogMessage(
                                "=== Favourites sync failed", level, Date(),
                                Thread.currentThread().id, Thread.currentThread().name, null, null,
                                FavouritesRepository::class.java, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                            )
                        )
                    }
                }

            }
            else -> {
                // Any step above 3 only clears the loading flag, with no logging.
                owner.loadingSubject.onNext(false);
            }
        }

    }
}
