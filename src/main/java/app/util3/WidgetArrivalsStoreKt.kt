package app.util3

import app.store.PreferencesStore

/**
 * Forgets a favourites widget's stored arrivals and their timestamp, the two keys
 * WidgetArrivalsConsumer writes for [widgetId].
 */
fun PreferencesStore.clearArrivals(widgetId: Int) {
    remove("widget_arrivals_$widgetId")
    remove("widget_timestamp_$widgetId")
}
