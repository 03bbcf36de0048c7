/*
 * Turns a widget worker's result into list items for one favourites widget and tells the widget
 * provider whether there is anything to show. The mode fixed at construction decides what accept
 * receives. Mode 0 receives a list that is already stored, and only its emptiness is used to pick
 * a broadcast. Any other mode receives a fresh arrivals response and builds items in a fixed
 * order: at most one disruption item, then frequent items, scheduled items and resource items. It
 * writes those items and a timestamp to the worker's user store before it broadcasts, so the
 * handler can find the new list under that widget's key.
 */
package app.widget.favourites

import android.content.Intent
import app.debug.AppHelpers
import app.disruptions.DisruptionFilter
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util2.PreferenceReader
import app.util2.putString
import app.util3.ClassResolver
import app.util3.describeNextArrivals
import app.util3.describeTimeUntil
import app.util3.formatShortTime
import app.util3.formatTimeLabel
import app.util3.getOccupancyLevel
import app.util3.minutesUntil
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalType
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import io.reactivex.rxjava3.functions.Consumer
import java.time.ZonedDateTime
import java.util.Date
import travel.nornerio.app.R
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider
import travel.nornerio.app.widget.favourites.model.WidgetArrivalListCodec
import travel.ticketless.app.widget.favourites.model.WidgetArrivalListItem
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

/**
 * The worker supplies the context, both stores and the app settings. stopId appears only in log
 * text, and widgetId names both storage keys and the broadcast extra.
 */
class WidgetArrivalsConsumer(val worker: FavouritesWidgetWorker, val stopId: String, val widgetId: Int, val mode: Int) : Consumer<Any> {

    // Mode 0 receives the stored widget items, any other mode a fresh arrivals response.
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // Only whether the list is empty is read here. Its elements are never inspected or
                // stored again, so the element type does not matter.
                val storedItems = value as List<*>
                val logClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                // The stack trace is captured only when the debug message will actually be logged.
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    // Frame four levels up, or the last one if the trace is shorter
                    val element = when {
                        elements.isEmpty() -> null
                        // With three frames this picks index 2, the last one. With ten frames it
                        // picks index 4. An empty trace gives "n/a" and -1 in the message.
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "---> WIDGET worker returning stored arrivals for stop $stopId",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            logClass,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                val context = worker.applicationContext
                // Both outcomes send an explicit intent to FavouritesWidgetProvider that carries
                // the widget id. Only the action differs, and it tells the provider whether any
                // arrivals are expected.
                if (storedItems.isEmpty()) {
                    val nothingExpected = Intent(
                        context,
                        FavouritesWidgetProvider::class.java
                    ).apply {
                        action = "travel.nornerio.app.widgets.favourites.NOTHING_EXPECTED"
                        putExtra("widget_id", widgetId)
                    }
                    context.sendBroadcast(nothingExpected)
                } else {
                    val arrivalsIntent = Intent(
                        context,
                        FavouritesWidgetProvider::class.java
                    ).apply {
                        action = "travel.nornerio.app.widgets.favourites.ARRIVALS"
                        putExtra("widget_id", widgetId)
                    }
                    context.sendBroadcast(arrivalsIntent)
                }
            }
            else -> {
                // If the mode does not match the value's real type, this cast throws
                // ClassCastException.
                val arrivalsModel = value as TransitStopArrivalListModel
                val logClass = ClassResolver.resolve(worker)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    // Frame four levels up, or the last one if the trace is shorter
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "---> WIDGET worker fetching arrivals for stop $stopId",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            logClass,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                // Items end up in the order they are added: disruption, frequent groups,
                // timetabled arrivals, resources. Departures are used when there are any, and
                // arrivals only when departures are empty. If both are empty, no arrival items are
                // made.
                val items = mutableListOf<WidgetArrivalListItem>()

                // A missing preference becomes an empty list, so the contains check below never
                // runs on null.
                val dismissedDisruptionIds = PreferenceReader.getList<String>(
                    worker.storeManager.getStore(StoreManager.StoreType.GLOBAL),
                    "dismissed_disruption_ids"
                ) ?: emptyList()

                // The sorted disruptions are all kept on the item, but the first one not dismissed
                // becomes the shown one. For example, with sorted [A, B, C] and A dismissed, the
                // item shows B and holds all three. If every one is dismissed, or there are none,
                // no item is added. The id comes from hashing "disruptions_" plus the stop's
                // primary code, so it is the same for every response about that stop.
                arrivalsModel.disruptions
                    .takeIf { it.isNotEmpty() }
                    ?.sortedWith(DisruptionFilter)
                    ?.map { disruption ->
                        Disruption(
                            disruption.disruptionId,
                            disruption.startTime,
                            disruption.endTime,
                            disruption.title,
                            disruption.severity, disruption.body, disruption.externalUrl, disruption.routes?.map { it.routeName } ?: emptyList())
                    }?.let { disruptions ->
                        disruptions.firstOrNull { !dismissedDisruptionIds.contains(it.id) }
                            ?.let { disruption ->
                                WidgetArrivalListItem.Disruption(
                                    "disruptions_${arrivalsModel.primaryCode}".hashCode().toLong(),
                                    arrivalsModel.primaryCode, disruptions, disruption
                                )
                            }
                    }?.let { items.add(it) }

                (arrivalsModel.departures.takeIf { it.isNotEmpty() }
                    ?: arrivalsModel.arrivals.takeIf { it.isNotEmpty() })
                    // Remove all unknown arrivals
                    ?.filter { it.type != TransitStopArrivalType.Unknown }
                    ?.apply {
                        // Split frequent and timetabled arrivals
                        val (gtfsRtArrivals, timetableArrivals) = this.partition {
                            // After Unknown is removed, only Frequent arrivals take the grouped
                            // path. Every other type goes to the timetabled list.
                            it.type == TransitStopArrivalType.Frequent
                        }

                        val context = worker.applicationContext
                        // Each distinct (route, destination) pair gives one item, in the order the
                        // pair first appears. For example, three arrivals on route 10 to X and one
                        // on route 10 to Y give two items.
                        gtfsRtArrivals.groupBy {
                            it.routeName to it.destination
                        }.forEach { (_, routeArrivals) ->
                            val firstArrival = routeArrivals.first()
                            val routeName = firstArrival.routeName
                            val headsign = firstArrival.destination

                            // The item takes its id, times and occupancy from the group's first
                            // arrival, and describeNextArrivals summarises the whole group. A
                            // missing scheduled or expected time leaves that label null.
                            items.add(
                                WidgetArrivalListItem.Frequent(
                                firstArrival.id.hashCode().toLong(),
                                arrivalsModel.primaryCode,
                                routeName,
                                headsign,
                                firstArrival.scheduled?.formatShortTime(),
                                firstArrival.expected?.describeTimeUntil(context, worker.appSettings, firstArrival.responseTime),
                                firstArrival.getOccupancyLevel(worker.appSettings),
                                        routeArrivals.describeNextArrivals(context, worker.appSettings)
                                )
                            )
                        }

                        // Unlike frequent arrivals, each timetabled arrival becomes its own item,
                        // kept in response order.
                        timetableArrivals.forEach { arrival ->
                            items.add(
                                WidgetArrivalListItem.Scheduled(
                                    arrival.id.hashCode().toLong(),
                                    arrivalsModel.primaryCode,
                                    arrival.routeName,
                                    arrival.destination,
                                    arrival.serviceStatus,
                                    arrival.scheduled?.formatShortTime(),
                                    arrival.expected?.let { expected ->
                                        when (arrival.serviceStatus?.status) {
                                            // If an arrival has no expected time, its label is
                                            // null whatever the status. With an expected time and
                                            // no status, the label depends on the minute count.
                                            null -> {
                                                val minutesFromNow = expected.minutesUntil(arrival.responseTime, worker.appSettings, false)
                                                // Only exactly 0 minutes shows the "due" text. Any
                                                // other count, for example 4 or -1, shows the
                                                // "scheduled" text.
                                                when (minutesFromNow)
                                                {
                                                    0 -> context.getString(R.string.widget_arrivals_due)
                                                    else -> context.getString(R.string.widget_arrivals_scheduled)
                                                }
                                            }
                                            // A cancelled service shows the cancelled text, even
                                            // when an expected time is present.
                                            TransitStopServiceStatusType.Cancelled -> context.getString(R.string.widget_arrivals_cancelled)
                                            // A delayed service shows its expected time, formatted
                                            // as a label.
                                            TransitStopServiceStatusType.Delayed -> expected.formatTimeLabel(context)
                                        }
                                    },
                                    arrival.getOccupancyLevel(worker.appSettings),
                                    arrival.groupingDescription)
                            )
                        }
                    }

                // Each resource is appended after all arrival items, with an id taken from the
                // resource id's hash.
                arrivalsModel.resources
                    .takeIf { it.isNotEmpty() }
                    ?.forEach { resource ->
                        items.add(
                            WidgetArrivalListItem.Resource(
                                resource.id.hashCode().toLong(),
                                arrivalsModel.primaryCode,
                                resource.type, resource.routeName,
                                resource.capacity, resource.available
                            )
                        )
                    }

                // This read-only copy is what gets logged, stored and tested for emptiness.
                val itemList = items.toList()
                // This message names FavouritesWidgetWorker as its class rather than the class
                // resolved from the worker earlier.
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.captureStackTrace("stackTrace")
                    // Frame four levels up, or the last one if the trace is shorter
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "---> Widget list items ${itemList.size}",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            FavouritesWidgetWorker::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                // The list is written even when empty, so an empty response replaces the widget's
                // previous items.
                worker.userStore.put(
                    "widget_arrivals_$widgetId",
                    itemList,
                    WidgetArrivalListCodec
                )
                // The refresh time for each widget is stored as the zoned date-time's text form,
                // next to that widget's items.
                worker.userStore.putString(
                    "widget_timestamp_$widgetId",
                    ZonedDateTime.now().toString()
                )

                // The choice depends on all items, not only arrivals. A response with just a
                // disruption or resources still sends ARRIVALS.
                if (itemList.isEmpty()) {
                    val nothingExpected = Intent(
                        worker.applicationContext,
                        FavouritesWidgetProvider::class.java
                    ).apply {
                        action = "travel.nornerio.app.widgets.favourites.NOTHING_EXPECTED"
                        putExtra("widget_id", widgetId)
                    }
                    worker.applicationContext.sendBroadcast(nothingExpected)
                } else {
                    val arrivalsIntent = Intent(
                        worker.applicationContext,
                        FavouritesWidgetProvider::class.java
                    ).apply {
                        action = "travel.nornerio.app.widgets.favourites.ARRIVALS"
                        putExtra("widget_id", widgetId)
                    }
                    worker.applicationContext.sendBroadcast(arrivalsIntent)
                }
            }
        }
    }

}
