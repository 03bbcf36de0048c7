/*
 * Works out an icon's background color, drawable and tint from an IconModel that may be null. It
 * falls back to the pink color resource and a placeholder drawable when a field is missing or does
 * not parse. It also adds capability lookups on CapabilityHolder, with static wrappers for callers
 * that cannot use extensions. getIconTint builds on the other two functions: a contrasting tint is
 * chosen only when there is no explicit tint and no icon drawable.
 */
package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.capabilities.CapabilityHolder
import app.icons.IconProvider
import app.util2.ThemeColors
import co.zenbevo.android.lib.models_common.icons.IconModel
import travel.nornerio.app.R

fun IconModel?.getIconColor(context: Context): Int =
    this
        ?.backgroundColorHexCode
        ?.let(ColorUtils::parseColorOrNull)
        ?: context.getColor(R.color.pink)

fun IconModel?.loadIconDrawable(
    context: Context,
    iconManager: IconProvider,
    @DrawableRes placeholderIconResId: Int
): Drawable? =
    this
        ?.iconKey
        ?.let { iconKey ->
            iconManager.loadDrawable(iconKey)
        }
        ?: ThemeColors.resolveDrawable(context, placeholderIconResId)

/**
 * An explicit tint that parses always wins. Otherwise the result depends on whether a drawable
 * loads for the icon key.
 */
fun IconModel?.getIconTint(context: Context, iconManager: IconProvider): Int? =
    this
        ?.tintColorHexCode
        ?.let(ColorUtils::parseColorOrNull)
        ?: if (this?.iconKey?.let(iconManager::loadDrawable) == null) {
            // This branch runs when the model, its key or its drawable is missing. The placeholder
            // then gets a color that contrasts with the background from getIconColor, while a
            // loaded drawable gets a null tint.
            ThemeColors.contrastingTextColor(getIconColor(context), context)
        } else {
            null
        }

/**
 * The keys are compared with ==, so a null key matches only a capability whose key is also null.
 * An empty capability list gives false.
 */
fun CapabilityHolder.hasCapability(key: String?) =
    capabilities.any { it.key == key }

val CapabilityHolder.isGiftable: Boolean
    get() = hasCapability("giftable")

/** The capability checks in the static form the product list's callers use. */
object IconModelUtils {
    @JvmStatic
    fun isGiftable(holder: CapabilityHolder): Boolean = holder.isGiftable

    /** Whether [holder] carries the capability [key]. */
    @JvmStatic
    fun hasCapability(holder: CapabilityHolder, key: String?): Boolean = holder.hasCapability(key)
}
