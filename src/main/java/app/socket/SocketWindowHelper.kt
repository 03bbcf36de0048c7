package app.socket

import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Window settings of the app's full-screen panels. */
object SocketWindowHelper {
    /** The window lays out into the display cutout on the short edges (API 28). */
    @RequiresApi(28)
    fun setDisplayCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
