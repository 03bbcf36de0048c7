package app.widget.favourites

import android.content.Context

/** The favourites widgets' state; Koin serves it as a single (FavouritesSingletonOf). */
class ServiceHandle(val context: Context) : ServiceSupertype {

    override val widgetFlags: MutableMap<Int, Boolean> = HashMap()

    // The widgets the provider has drawn or removed since the process started
    private val markedWidgets = HashSet<Int>()

    override fun markWidget(widgetId: Int) {
        markedWidgets.add(widgetId)
    }
}
