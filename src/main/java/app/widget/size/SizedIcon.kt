package app.widget.size

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A marker icon like [MarkerOptions2] whose background has a pointer below it: the drawable is
 * taller than it is wide by the pointer's height (a quarter of the size less 1 dp).
 */
data class SizedIcon(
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
