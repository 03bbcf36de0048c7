package app.util3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ComposeColor
import app.util2.ThemeColors

object ColorUtils {
    /**
     * A journey leg's colour: its route colour, or the theme's default for a public-transport
     * leg or for any other leg.
     */
    fun legColor(context: Context, colorCode: String?, publicTransport: Boolean): Int =
        resolveColorOrDefault(context, colorCode, publicTransport)

    /**
     * Null or unparseable input falls back to one of two theme colours, picked by
     * alternateDefault.
     */
    fun resolveColorOrDefault(context: Context, color: String?, alternateDefault: Boolean): Int {
        val parsed = color?.let { parseColorOrNull(it) }
        return parsed ?: context.getColor(
            if (alternateDefault) 2131100498
            else 2131100626
        )
    }

    /**
     * A valid route colour is returned as is; otherwise a contrasting colour is derived from the
     * text colour or its alternate default.
     */
    fun resolveColorInt(context: Context, routeColor: String?, textColor: String?): Int {
        return routeColor?.let { parseColorOrNull(it) } ?: ThemeColors.contrastingTextColor(
            resolveColorOrDefault(context, textColor, true),
            context
        )
    }

    /**
     * Accepts what Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; a rejected string
     * gives null.
     */
    /** The same as [parseColorOrNull]: a rejected string gives null, so callers fall back. */
    fun parseColor(color: String): Int? = parseColorOrNull(color)

    fun parseColorOrNull(color: String): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /** The colour resource [colorRes] as a [ColorStateList] (a selector resource keeps its states). */
    fun colorStateList(colorRes: Int, context: Context): ColorStateList? =
        androidx.core.content.ContextCompat.getColorStateList(context, colorRes)

    /**
     * Creates a [ColorStateList] for primary color.
     *
     * @param context The [context] to resolve the primary color.
     * @param colorOverride Local color override
     * @return The [ColorStateList] for primary color.
     */
    fun createPrimaryColorStateList(context: Context, colorOverride: Int?): ColorStateList {
        // The disabled set must come first: ColorStateList uses the first matching set, and the
        // empty set matches every state.
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        val color = intArrayOf(
            context.getColor(2131100496),
            colorOverride
                ?: context.getColor(
                    2131100644
                )
        )

        return ColorStateList(states, color)
    }

    /**
     * Creates a [ColorStateList] for secondary color.
     *
     * @param context The [Context] to resolve the secondary color.
     * @param colorOverride Local color override
     * @return The [ColorStateList] for secondary color.
     */
    fun createSecondaryColorStateList(context: Context, colorOverride: Int?): ColorStateList {
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        val color = intArrayOf(
            context.getColor(2131100492),
            colorOverride
                ?: context.getColor(2131100629)
        )

        return ColorStateList(states, color)
    }

    /**
     * Same layout as the primary list: a fixed disabled colour first, then the override or default
     * for every other state.
     */
    fun createAccentColorStateList(context: Context, colorOverride: Int?): ColorStateList {
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        val color = intArrayOf(
            context.getColor(2131100496),
            colorOverride
                ?: context.getColor(
                    2131100644
                )
        )

        return ColorStateList(states, color)
    }

    fun createMutedColorStateList(context: Context, colorOverride: Int?): ColorStateList {
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())

        return ColorStateList(
            states, intArrayOf(
                context.getColor(2131100492),
                colorOverride ?: context.getColor(2131100644)
            )
        )
    }

    /**
     * Reparsed only when the string changes; an unparseable string gives null.
     */
    @Composable
    fun String.rememberParsedColor(): ComposeColor? = remember(this) {
        parseColorOrNull(this)?.let { ComposeColor(it) }
    }
}

/** [ColorUtils.resolveColorOrDefault] on this context; useGray picks the alternate default. */
fun Context.resolveColorOrDefault(color: String?, useGray: Boolean): Int =
    ColorUtils.resolveColorOrDefault(this, color, useGray)

/** [ColorUtils.resolveColorInt] on this context: color if valid, else one contrasting with fallback. */
fun Context.resolveColorInt(color: String?, fallback: String?): Int =
    ColorUtils.resolveColorInt(this, color, fallback)
