package utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import app.journey.JourneySegment
import app.util3.ColorUtils
import app.util3.formatDuration
import app.util3.toTransitIcon
import app.util3.ResourceIcons
import app.util3.getCustomLinkIconRes
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity

/** Tints the view: an ImageView's image, any other view's background. Null removes the tint. */
fun View.tintColor(color: Int?) {
    val tint = color?.let(ColorStateList::valueOf)
    if (this is ImageView) ImageViewCompat.setImageTintList(this, tint) else backgroundTintList = tint
}

/** A journey leg's route colour: [colorHexCode] when it parses, else the theme default picked by [alternateDefault]. */
fun routeColor(context: Context, colorHexCode: String?, alternateDefault: Boolean): Int =
    ColorUtils.resolveColorOrDefault(context, colorHexCode, alternateDefault)

/** The colour this text names ("#RRGGBB", …), or null. */
fun String.parseColorOrNull(): Int? = ColorUtils.parseColorOrNull(this)

/** The icon of the mode's transport type. */
@get:DrawableRes
val JourneyModeModel.drawableRes: Int
    get() = type.toTransitIcon().iconRes

/** The icon of the link's type. */
@get:DrawableRes
val CustomLinkModel.iconRes: Int
    get() = getCustomLinkIconRes(this)

/** How long the leg takes, formatted. */
fun JourneySegment.formattedDuration(context: Context): String = formatDuration(context)

/** The colour of a disruption of this severity. */
@get:ColorRes
val DisruptionSeverity?.severityColorRes: Int
    get() = ResourceIcons.severityColor(this)

/** The icon of a disruption of this severity. */
@get:DrawableRes
val DisruptionSeverity?.severityIconRes: Int
    get() = ResourceIcons.severityIcon(this)
