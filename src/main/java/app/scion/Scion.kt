package app.scion

import android.os.Bundle
import android.util.Log
import java.io.IOException

/** The measurement consent states (Scion's zzim). */
enum class ConsentState { UNINITIALIZED, POLICY, DENIED, GRANTED }

object ConsentCodes {
    @JvmField
    val UNINITIALIZED = ConsentState.UNINITIALIZED

    /** A consent state from its stored letter: 'g' granted, 'd' denied, 'p' policy, anything else unset. */
    fun fromCode(code: Char): ConsentState = when (code) {
        'g' -> ConsentState.GRANTED
        'd' -> ConsentState.DENIED
        'p' -> ConsentState.POLICY
        else -> ConsentState.UNINITIALIZED
    }
}

/** Takes the error events measurement logs about itself. */
fun interface ErrorEventSink {
    fun logErrorEvent(appId: String?, name: String?, params: Bundle?)
}

/** Records a measurement event. */
fun interface EventRecorder {
    fun recordEvent(origin: String, name: String, params: Bundle?, fromClient: Boolean, fromService: Boolean, timestamp: Long)
}

/** Told how an upload to the measurement server went. */
fun interface NetworkResultCallback {
    fun reportFailure(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>?>?)
}

/** A log channel: a message and up to three values. */
class LogChannel(private val tag: String, private val priority: Int) {
    fun log(message: String?) = write("$message")

    fun log(first: Any?, message: String?) = write("$message $first")

    fun log(first: Any?, second: Any?, message: String?) = write("$message $first $second")

    fun log(message: String?, first: Any?, second: Any?, third: Any?) = write("$message $first $second $third")

    private fun write(text: String) {
        if (Log.isLoggable(tag, priority)) Log.println(priority, tag, text)
    }
}

/** Measurement's log, by level and origin. */
class ScionLogger(tag: String = "FA") {
    val verbose = LogChannel(tag, Log.VERBOSE)
    val debug = LogChannel(tag, Log.DEBUG)
    val info = LogChannel(tag, Log.INFO)
    val warning = LogChannel(tag, Log.WARN)
    val internalWarning = LogChannel(tag, Log.WARN)
    val serviceWarning = LogChannel(tag, Log.WARN)
    val error = LogChannel(tag, Log.ERROR)
    val internalError = LogChannel(tag, Log.ERROR)
    val serviceError = LogChannel(tag, Log.ERROR)
}

/** A measurement component with its log. */
fun interface ScionComponent {
    fun logger(): ScionLogger
}
