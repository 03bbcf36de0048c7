package reporting

import crashreporting.CrashReporter

/** Writes a log line, stamped [elapsedMillis] after the crash reporter started, to its log. */
class LogWriteTask(private val controller: CrashReporter.Controller, private val elapsedMillis: Long, private val message: String) : Runnable {
    override fun run() {
        controller.log.add("$elapsedMillis $message")
    }
}
