package extensions

import android.view.View
import androidx.core.view.isVisible
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** The pending delayed shows, by view; a view that goes away takes its entry with it. */
private val pendingShows = WeakHashMap<View, Runnable>()

/**
 * Shows this view (a progress indicator) once [delayMs] have passed, unless [hideIfShowing] comes
 * first, so a quick load never flashes it. Already visible or already pending: nothing changes.
 */
fun View.showIfNeeded(delayMs: Long) {
    if (isVisible || pendingShows.containsKey(this)) return
    val ref = WeakReference(this)
    val show = Runnable {
        val view = ref.get() ?: return@Runnable
        pendingShows.remove(view)
        view.isVisible = true
    }
    pendingShows[this] = show
    postDelayed(show, delayMs)
}

/** Hides this view, and drops a show still pending from [showIfNeeded]. */
fun View.hideIfShowing() {
    pendingShows.remove(this)?.let { removeCallbacks(it) }
    isVisible = false
}
