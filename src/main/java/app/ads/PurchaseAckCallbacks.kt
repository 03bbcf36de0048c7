/*
 * Acts as one Kotlin callback whose behaviour is chosen by kind, so AdManager and PurchaseConsumer
 * can pass a single class to subscribeBy. Kind 0 saves the ads flag to preferences. Kind 1 turns
 * the combined result into the ads flag. Kind 2 logs a failed purchase acknowledgement, and any
 * other kind logs a successful one. Each kind casts its argument to the type it expects, so
 * pairing a kind with the wrong stream throws ClassCastException.
 */
package app.ads

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util.InteropUtils
import app.util3.getAppPreferences
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date

class PurchaseAckCallbacks(private val owner: AdManager,
                           private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = p1 as Boolean
                let {
                    // apply writes asynchronously. AdManager runs this on the io scheduler once
                    // for each distinct flag value.
                    val preferences = getAppPreferences(owner.context)
                    val editor = preferences.edit()
                    editor.putBoolean("ADS_ENABLED", booleanValue)
                    editor.apply()
                }
            }
            1 -> {
                val booleanValue = p1 as Boolean
                // Inverts the input: true pushes false into adsEnabledSubject and turns ads off,
                // while false turns them on.
                let { owner.adsEnabledSubject.onNext(!booleanValue) }
            }
            2 -> {
                val e = p1 as Throwable
                var element: StackTraceElement? = null
                var i = -1
                val level = LogLevel.DEBUG
                // All logging work, including the stack walk, is skipped unless DEBUG is loggable.
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.getStackTraceChecked("stackTrace")
                    if (!elements.isEmpty()) {
                        // Reports the last frame when there are at most four, otherwise
                        // elements[4]. With no frames, the method name becomes n/a and the line
                        // becomes -1.
                        element = elements.takeIf { it.size <= 4 }?.let { it[elements.size - 1] }
                                ?: elements[4]
                    }
                    val s = InteropUtils.concatThrowable("Error while acknowledging purchase = ",
                            e)
                    val s1 = s ?: "null"
                    val date = Date()
                    val id = Thread.currentThread().id
                    val name = Thread.currentThread().name
                    val methodName = element?.methodName ?: "n/a"
                    val i1 = element?.lineNumber ?: i
                    // Both log kinds report AdManager as the source class.
                    val c = AdManager::class.java
                    val integer = i1
                    Logger2.log(LogMessage(s1, level, date, id, name, null, null, c, methodName,
                            integer))
                }
            }
            else -> {
                val purchase = p1 as IAPPurchase
                var element: StackTraceElement? = null
                var i = -1
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.getStackTraceChecked("stackTrace")
                    if (!elements.isEmpty()) {
                        element = elements.takeIf { it.size <= 4 }?.let { it[elements.size - 1] }
                                ?: elements[4]
                    }
                    val s = "Successfully acknowledged purchase = " + purchase
                    val s1 = s
                    val date = Date()
                    val id = Thread.currentThread().id
                    val name = Thread.currentThread().name
                    val methodName = element?.methodName ?: "n/a"
                    val i1 = element?.lineNumber ?: i
                    val c = AdManager::class.java
                    val integer = i1
                    Logger2.log(LogMessage(s1, level, date, id, name, null, null, c, methodName,
                            integer))
                }
            }
        }
    }
}
