package app.drawables

import android.graphics.drawable.Drawable

/** A drawable being faded: the animator sets its alpha (0 to 255) and keeps the raw fraction in [alpha]. */
class FadeHolder(val fadeView: Drawable) {
    var alpha: Float = 0f
}
