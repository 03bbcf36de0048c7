package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.icons.IconProvider
import app.util3.getIconColor
import app.util3.getIconTint
import app.util3.loadIconDrawable
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import app.util3.buildStopSubtitle as stopSubtitle
import app.util3.getPlaceSubtitle as placeSubtitle
import app.util3.getStopIconRes as stopIconRes

/** The row icon of [model]: its downloaded icon, or [placeholder] when it has none. */
fun iconDrawable(model: IconModel?, context: Context, iconProvider: IconProvider, @DrawableRes placeholder: Int): Drawable? =
    model.loadIconDrawable(context, iconProvider, placeholder)

/** The row icon's tint for [model] (see getIconTint); null keeps a downloaded icon's colours. */
@ColorInt
fun iconTint(model: IconModel?, context: Context, iconProvider: IconProvider): Int? =
    model.getIconTint(context, iconProvider)

/** The row icon's background colour for [model]. */
@ColorInt
fun iconBackground(model: IconModel?, context: Context): Int = model.getIconColor(context)

/** The stop's subtitle: [baseSubtitle] followed by its routes. */
fun buildStopSubtitle(stop: TransitStopModel, context: Context, baseSubtitle: String?, prefixIdWithHash: Boolean): String? =
    stop.stopSubtitle(context, baseSubtitle, prefixIdWithHash)

/** The place's subtitle: [distance] and its region. */
fun getPlaceSubtitle(place: PlaceModel, context: Context, distance: String?): String? =
    place.placeSubtitle(context, distance)

@DrawableRes
fun getStopIconRes(stop: TransitStopModel): Int = stop.stopIconRes()

/** Tints the image with the colour resource [colorRes]. */
fun ImageView.setTintResource(@ColorRes colorRes: Int) {
    imageTintList = ContextCompat.getColorStateList(context, colorRes)
}
