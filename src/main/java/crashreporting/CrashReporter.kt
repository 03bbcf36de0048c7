package crashreporting

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's crash log (Crashlytics' core): when it started, and its controller, which writes
 * log lines on its own worker.
 */
class CrashReporter private constructor() {
    val core = Core(System.currentTimeMillis(), Controller(Executors.newSingleThreadExecutor()))

    class Core(val startTime: Long, val controller: Controller)

    class Controller(val worker: ExecutorService) {
        val log = ConcurrentLinkedQueue<String>()
    }

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
    }
}
