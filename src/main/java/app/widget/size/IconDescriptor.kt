package app.widget.size

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * What IconFactory draws as a layered map or widget icon: its size, its background colour (also
 * the base of the contrasting foreground tint), a text or else a named icon or else an icon
 * resource, and an optional direction arrow. It is one of [MarkerOptions2] (a rounded marker),
 * [SizedIcon] (a marker with a pointer below) or [BlankIcon] (no background shape).
 */
sealed interface IconDescriptor {
    fun widgetSize(): WidgetSize

    @ColorInt
    fun color(): Int

    /** Shown instead of an icon where the size allows text; null for none. */
    fun text(): String?

    /** The name of an icon loaded through the icon provider; it takes precedence over [iconResId]. */
    fun iconName(): String?

    @DrawableRes
    fun iconResId(): Int

    /** The direction arrow's angle in degrees (0 to 360); null for none. */
    fun angle(): Float?
}
