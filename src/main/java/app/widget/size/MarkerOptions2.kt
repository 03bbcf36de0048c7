package app.widget.size

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A marker icon on a rounded background of [color] (corners of the size's spacing), showing
 * [text] where the size allows it, else the icon [iconName] or [iconResId], with an optional
 * direction arrow at [angle] degrees.
 */
data class MarkerOptions2(
    val size: WidgetSize,
    @ColorInt val color: Int,
    val text: String? = null,
    val iconName: String? = null,
    @DrawableRes val iconResId: Int,
    val angle: Float? = null,
) : IconDescriptor {
    override fun widgetSize(): WidgetSize = size

    override fun color(): Int = color

    override fun text(): String? = text

    override fun iconName(): String? = iconName

    override fun iconResId(): Int = iconResId

    override fun angle(): Float? = angle
}
