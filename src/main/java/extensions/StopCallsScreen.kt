package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config4.RemoteConfigSettings

/** Pads the view's top by the status bar's height (keeping its other padding), whenever the insets change. */
fun View.applyStatusBarPadding() {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(left, top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, right, bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** True when the remote config's banner_ad_locations place banners on [location] ("stopCall", …). */
fun isAdVisible(config: RemoteConfigSettings, location: String): Boolean = location in config.bannerAdLocations
