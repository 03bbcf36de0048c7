package app.render

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.report.adapters.TypeAdapters

/**
 * The app's copy of androidx splashscreen's private `SplashScreen.Impl` (the pre-API-31 splash):
 * [install] moves the activity to its post-splash theme, and [setKeepOnScreenCondition] holds the
 * content view's frames back (a [ViewPreDrawListener] of kind 0) while [check] is pending.
 * [ContentViewWatcher] is its API-31 form.
 */
open class SplashScreenImpl(@JvmField val activity: Activity) {
    /** The keep-on-screen condition: while it reports pending, the content view does not draw. */
    @JvmField
    var check: DrawReadyCheck? = null

    /** The theme the activity takes once the splash is installed (0 until one is resolved). */
    @JvmField
    var finalThemeId: Int = 0

    open fun install() {
        setPostSplashScreenTheme(activity.theme, TypedValue())
    }

    /** Applies the theme's `postSplashScreenTheme`, as the library's Impl does. */
    protected fun setPostSplashScreenTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, typedValue, true)) {
            finalThemeId = typedValue.resourceId
            if (finalThemeId != 0) {
                activity.setTheme(finalThemeId)
            }
        }
    }

    open fun setKeepOnScreenCondition(adapter: TypeAdapters) {
        check = adapter
        val contentView = activity.findViewById<View>(android.R.id.content)!!
        contentView.viewTreeObserver.addOnPreDrawListener(ViewPreDrawListener(this, contentView, 0))
    }
}
