package places

import androidx.annotation.DrawableRes
import app.support.iconResource
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/** The icon of [place]'s type (app.support.iconResource). */
@DrawableRes
fun placeIconRes(place: PlaceModel): Int = place.iconResource()
