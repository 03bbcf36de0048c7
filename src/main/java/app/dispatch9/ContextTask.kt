package app.dispatch9

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A task on a [context], chosen by [kind]. Kind 0: the app's baseline profile is written in the
 * background (profileinstaller's install, run after the delay SwitchRunnable kind 4 picks).
 */
class ContextTask(private val kind: Int, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val executor = ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                executor.execute { ProfileInstaller.writeProfile(context) }
                executor.shutdown()
            }
            else -> throw IllegalStateException("ContextTask kind $kind")
        }
    }
}
