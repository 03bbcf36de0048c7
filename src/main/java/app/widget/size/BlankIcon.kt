package app.widget.size

import android.graphics.Color
import app.util3.IconDescriptor

/**
 * An icon without a background shape, as the home-screen widget shows a stop: the stop's own icon
 * when [iconName] names one, otherwise its mode icon [modeRes], tinted to contrast with a light
 * card (guess: the widget's card is white). No text and no direction arrow.
 */
class BlankIcon(
    val size: WidgetSize,
    val iconName: String? = null,
    val modeRes: Int,
) : IconDescriptor {
    override fun widgetSize(): WidgetSize = size

    override fun color(): Int = Color.WHITE

    override fun text(): String? = null

    override fun iconName(): String? = iconName

    override fun iconResId(): Int = modeRes

    override fun angle(): Float? = null
}
