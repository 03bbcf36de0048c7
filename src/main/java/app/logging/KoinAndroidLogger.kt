/*
 * Adapts Koin's logger to Android's Log. Every message is tagged "[Koin]", and each Koin level
 * goes to the matching Log priority.
 */
package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import app.icon.TypedDelegate

class KoinAndroidLogger : Logger {

    // 0 writes every message to android.util.Log, 1 discards all messages
    val mode: Int

    constructor() : super() {
        mode = 0
    }

    /**
     * Passing a level selects mode 1, so an instance built this way drops whatever display
     * receives. Level NONE is written at error priority.
     */
    constructor(level: Level) : super(level) {
        mode = 1
    }

    override fun display(level: Level, msg: String) {
        when (mode) {
            0 -> when (level) {
                Level.ERROR -> Log.e("[Koin]", msg)
                Level.WARNING -> Log.w("[Koin]", msg)
                Level.INFO -> Log.i("[Koin]", msg)
                Level.DEBUG -> Log.d("[Koin]", msg)
                Level.NONE -> Log.e("[Koin]", msg)
            }
            else -> Unit
        }
    }
}
