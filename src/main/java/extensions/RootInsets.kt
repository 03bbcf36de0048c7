package extensions

import android.view.View
import app.util3.resetAccessibilityLive

/**
 * The reserve steps' root view: its insets pass on unchanged to the children, as the confirmation
 * step sets its root (app.util3.resetAccessibilityLive).
 */
fun View.setupRoot() = resetAccessibilityLive()
