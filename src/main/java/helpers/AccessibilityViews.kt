package helpers

import android.view.View
import app.util3.setAccessibilityLive as consumeInsets

/** Consumes the window insets at this view (app.util3's setAccessibilityLive), as the vault's toolbar imports it. */
fun View.setAccessibilityLive() = consumeInsets()
