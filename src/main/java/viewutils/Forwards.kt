package viewutils

import android.view.View
import app.util3.resetAccessibilityLive

/** app.util3's resetAccessibilityLive, under the name its importers use. */
fun View.resetAccessibilityLive(): Unit = resetAccessibilityLive()
