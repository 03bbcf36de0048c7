package viewutils

import android.view.View
import app.util3.resetAccessibilityLive

/** app.util3's resetAccessibilityLive, under the name its first-commit importers use. */
fun View.resetAccessibilityLive(): Unit = resetAccessibilityLive()
