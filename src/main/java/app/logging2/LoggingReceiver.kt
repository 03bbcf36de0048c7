/*
 * Pairs a CallbackHandler output with a minimum LogLevel, which defaults to ERROR.
 */
package app.logging2

import app.agencies2.CallbackHandler

import co.zenbevo.android.lib.logging.LogLevel

data class LoggingReceiver(
    val output: CallbackHandler,
    val minimumLevel: LogLevel = LogLevel.ERROR
)
