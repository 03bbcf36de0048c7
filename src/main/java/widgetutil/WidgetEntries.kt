package widgetutil

import app.store.PreferencesStore

/** The favourites widget's stored entries: each widget's last arrivals, under "widget_arrivals_<id>". */
object WidgetEntries {

    /** Drops widget [widgetId]'s stored arrivals from [store]. */
    fun removeEntry(store: PreferencesStore, widgetId: Int) {
        store.remove("widget_arrivals_$widgetId")
    }
}
