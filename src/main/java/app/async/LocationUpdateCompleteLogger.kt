/*
 * Logs a debug entry when a location-update task completes: kind 0 reports that updates started,
 * and any other kind reports that they stopped. It serves as the completion callback for a Play
 * services Task. It never reads the task itself; only the session's owner name and a stack frame
 * taken as the caller go into the entry.
 */
package app.async

import app.debug.AppHelpers
import app.dispatch10.ErrorHandler
import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.location.manager.impl.LocationSession
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.tasks.Task
import java.util.Date

/**
 * mManager supplies the owner name for the message, and kind selects the started or stopped
 * wording.
 */
class LocationUpdateCompleteLogger(@JvmField val mManager: LocationSession, @JvmField val kind: Int) : ErrorHandler {


    override fun onComplete(task: Task<Any?>) {

        when(this.kind) {
            0 -> {
                // The level check comes first, so no stack trace is captured when DEBUG logging is
                // off.
                if (Logger2.isLoggable(LogLevel.DEBUG)) {
                    val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
                    // Frame 4 is the caller; shorter traces fall back to the last frame
                    val caller = if (stackTrace.isEmpty()) null else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1] else stackTrace[4]
                    // With a 3-frame trace the caller is frame 2; with an empty trace the entry
                    // records method "n/a" and line -1. LocationSession is always given as the
                    // source class.
                    Logger2.log(LogMessage("=== Started location updates for " + mManager.ownerName,
                            LogLevel.DEBUG,
                            Date(),
                            java.lang.Thread.currentThread().id,
                            java.lang.Thread.currentThread().name,
                            null,
                            null,
                            LocationSession::class.java,
                            caller?.methodName ?: "n/a",
                            caller?.lineNumber ?: -1,
                    ))
                }
            }

            else -> {
                // Mirrors the kind-0 branch step for step; only the message text differs.
                if (Logger2.isLoggable(LogLevel.DEBUG)) {
                    val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
                    // Frame 4 is the caller; shorter traces fall back to the last frame
                    val caller = if (stackTrace.isEmpty()) null else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1] else stackTrace[4]
                    Logger2.log(LogMessage("=== Stopped location updates for " + mManager.ownerName,
                            LogLevel.DEBUG,
                            Date(),
                            java.lang.Thread.currentThread().id,
                            java.lang.Thread.currentThread().name,
                            null,
                            null,
                            LocationSession::class.java,
                            caller?.methodName ?: "n/a",
                            caller?.lineNumber ?: -1,
                    ))
                }
            }
        }
    }
}
