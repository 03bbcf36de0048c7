package maputils

import android.content.Context
import travel.nornerio.app.R

/** The route's own colour, or the app's default route colour when the route has none. */
fun orDefault(context: Context, routeColor: Int?): Int =
    routeColor ?: context.getColor(R.color.route_default_color)
