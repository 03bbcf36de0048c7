package app.widget.favourites

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

/**
 * The favourites widget worker's end steps, as broadcasts to [FavouritesWidgetProvider] for
 * [widgetId]: mode 0 (no widget or stop to fetch for) clears the widget's pending state, mode 2
 * (the fetch failed) shows the error state, modes 1 and 3 (the stored or fetched list is shown and
 * the refresh interval has passed) ask for a refresh, which sets up the next work for the stop.
 */
class WidgetWorkerConsumer(val worker: FavouritesWidgetWorker, val widgetId: Int, val mode: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val action = when (mode) {
            0 -> "travel.nornerio.app.widgets.favourites.CLEAR_ARRIVALS"
            2 -> "travel.nornerio.app.widgets.favourites.ERROR"
            else -> "travel.nornerio.app.widgets.favourites.REFRESH"
        }
        val context = worker.applicationContext
        context.sendBroadcast(
            Intent(context, FavouritesWidgetProvider::class.java).apply {
                this.action = action
                putExtra("widget_id", widgetId)
            }
        )
    }
}
