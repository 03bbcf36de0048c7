package ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.util3.AdapterConfigFactory
import app.util3.getIconColor
import app.util3.getIconTint
import app.util3.getStopIconRes
import app.util3.loadIconDrawable
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import icons.IconProvider

/** The differ config of a list adapter whose diffs run on [executors]. */
fun <T> asyncDifferConfig(executors: Any?, diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
    AdapterConfigFactory.create(executors, diffCallback)

/** The icon of [stop]'s transit type, for when its icon model loads none. */
@DrawableRes
fun fallbackIconRes(stop: TransitStopModel): Int = stop.getStopIconRes()

/** [icon]'s drawable from [iconManager], or [placeholderIconResId] when it has none. */
fun iconDrawable(icon: IconModel?, context: Context, iconManager: IconProvider, @DrawableRes placeholderIconResId: Int): Drawable? =
    icon.loadIconDrawable(context, iconManager, placeholderIconResId)

/** [icon]'s tint (IconModel.getIconTint). */
fun iconTintColor(icon: IconModel?, context: Context, iconManager: IconProvider): Int? =
    icon.getIconTint(context, iconManager)

/** [icon]'s background colour (IconModel.getIconColor). */
fun iconBackgroundColor(icon: IconModel?, context: Context): Int =
    icon.getIconColor(context)
