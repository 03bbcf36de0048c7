package views

import android.view.View
import app.scheduling.DispatchRunnable

/**
 * Tags views for frame timing: each view gets the current System.nanoTime under
 * [timestampTagKey], and its tag under [clearedTagKey] cleared (DispatchRunnable kind 22).
 * A key of -1 turns that pass off.
 */
class ViewTagger(@JvmField val timestampTagKey: Int, @JvmField val clearedTagKey: Int) {
    fun tag(views: Array<View>) {
        DispatchRunnable(this, 22, views).run()
    }
}
