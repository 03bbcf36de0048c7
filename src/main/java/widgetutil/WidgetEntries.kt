package widgetutil

import app.store.PreferencesStore
import app.util3.clearArrivals

/** The favourites widget's stored entries: each widget's last arrivals and their time (app.util3.clearArrivals). */
object WidgetEntries {

    /** Drops widget [widgetId]'s stored arrivals and their time from [store], so that its worker fetches them anew. */
    fun removeEntry(store: PreferencesStore, widgetId: Int) {
        store.clearArrivals(widgetId)
    }
}
