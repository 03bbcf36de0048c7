package widgetviews

import android.content.Context
import app.dispatch8.clearSelectedStopId as clearStoredStopId
import app.dispatch8.render as renderFavourite
import app.ui.text.LayerIconDrawable
import app.util3.WidgetBase
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop

/** Draws the favourites widget (app.dispatch8's renderer) as the provider calls it. */
object WidgetRenderer {

    /**
     * Draws [favourite] in [state] on widget [widgetId]; the first favourite has no previous stop
     * and the last no next one, so their buttons are disabled.
     */
    fun render(
        context: Context,
        widgetId: Int,
        state: WidgetBase,
        favourite: TransitStop,
        icon: LayerIconDrawable,
        isFirst: Boolean,
        isLast: Boolean,
    ) = renderFavourite(context, widgetId, state, favourite, icon, prevDisabled = isFirst, nextDisabled = isLast)
}

/** Resets widget [widgetId]'s selected favourite to the first one. */
fun clearSelectedStopId(widgetId: Int, context: Context) = context.clearStoredStopId(widgetId)
