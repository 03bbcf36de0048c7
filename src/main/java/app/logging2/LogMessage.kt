/*
 * Immutable record of one log event: its text, level, time, thread identity, optional error, tag
 * and calling site.
 */
package app.logging2

import co.zenbevo.android.lib.logging.LogLevel

import java.util.Date

data class LogMessage(
    val message: String,
    val level: LogLevel,
    val timestamp: Date,
    val threadID: Long,
    val threadName: String?,
    val exception: Throwable?,
    val tag: String?,
    val clazz: Class<*>?,
    val method: String?,
    val line: Int?
)
