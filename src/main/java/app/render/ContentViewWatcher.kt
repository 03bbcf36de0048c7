/*
 * Wires the keep-on-screen condition passed in to a pre-draw listener on the activity's content
 * view, and hands decor-view hierarchy changes to a shared handler.
 */
package app.render

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.report.adapters.TypeAdapters
import app.ui.listeners.HierarchyChangeHandler
import com.google.android.gms.internal.measurement.E1_2

class ContentViewWatcher(activity: Activity) : SplashScreenImpl(activity) {
    @JvmField
    var preDrawListener: ViewPreDrawListener? = null

    @JvmField
    val hierarchyListener = HierarchyChangeHandler(this, activity)

    /**
     * Any earlier pre-draw listener is removed first, so repeated calls leave one registered;
     * removal is skipped once the observer is no longer alive.
     */
    override fun setKeepOnScreenCondition(adapter: TypeAdapters) {
        check = adapter

        val contentView = (activity as Activity).findViewById<View>(android.R.id.content)!!
        val viewTreeObserver = contentView.viewTreeObserver
        this.preDrawListener?.let {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(it)
            }
        }
        val listener = ViewPreDrawListener(this, contentView, 1)
        this.preDrawListener = listener
        viewTreeObserver.addOnPreDrawListener(listener)
    }

    /**
     * Applies the post-splash theme first, then routes decor-view child changes to
     * hierarchyListener.
     */
    override fun install() {
        setPostSplashScreenTheme(
            (activity as Activity).theme,
            TypedValue()
        )

        ((activity as Activity).window.decorView as ViewGroup).setOnHierarchyChangeListener(
            hierarchyListener
        )
    }
}
