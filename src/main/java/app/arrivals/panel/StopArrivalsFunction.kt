package app.arrivals.panel

import app.config4.RemoteConfigSettings
import app.disruptions.DisruptionComparator
import app.format.JoinFormatter
import app.infopanel.AllSection
import app.infopanel.ArrivalsSection
import app.infopanel.DeparturesSection
import app.infopanel.GroupedSection
import app.infopanel.ListHeader
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.stop.monitor.StopTarget
import app.store.StoreFactory
import app.transit.describeNextArrivals
import app.transit.formatDisplayTime
import app.transit.occupancyLevel
import app.transit.resolveColor
import app.transit.resolveTextColor
import app.transit.routeColor
import app.transit.routeTextColor
import app.util.copyWithValue
import app.util.currentZonedDateTime
import app.util.describeError
import app.util.readString
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalResourceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopDisruptionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.time.LocalDateTime
import java.util.Optional
import kotlin.Pair
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

internal class StopArrivalsFunction(private val presenter: ArrivalsViewModel, private val mode: Int) :
    Function<Any, Any>,
    Function6<Optional<TransitStopModel>, ArrivalsData, ListHeader, Optional<List<String>>, Optional<StopTarget>, Optional<List<String>>, ValueHolder<*>> {
    override fun apply(
        stop: Optional<TransitStopModel>,
        data: ArrivalsData,
        header: ListHeader,
        savedIds: Optional<List<String>>,
        trackedArrival: Optional<StopTarget>,
        dismissedDisruptionIds: Optional<List<String>>
    ): ValueHolder<*> {
        if (listOf(stop, data.arrivals, data.departures, data.disruptions, data.resources, data.attributions).any { !it.isPresent }) {
            return Success(emptyList<Any>())
        }
        val arrivalsValueHolder = data.arrivals.get() as ValueHolder<*>
        if (arrivalsValueHolder is Failure<*>) {
            val errorMessage = presenter.resourcesProvider.describeError(arrivalsValueHolder.error)
            val errorItem = ErrorItem(
                errorMessage.iconRes,
                presenter.context.getString(errorMessage.messageRes)
            )
            return arrivalsValueHolder.copyWithValue(listOf(errorItem))
        }

        val stopModel = stop.get()
        val arrivals = (data.arrivals.get() as ValueHolder<*>).value() as List<TransitStopArrivalModel>?
        val departures = (data.departures.get() as ValueHolder<*>).value() as List<TransitStopArrivalModel>?
        val disruptions = (data.disruptions.get() as ValueHolder<*>).value() as List<TransitStopDisruptionModel>?
        val resources = (data.resources.get() as ValueHolder<*>).value() as List<TransitStopArrivalResourceModel>?
        val attributions = (data.attributions.get() as ValueHolder<*>).value() as List<*>?
        val target = trackedArrival.orElse(null)
        val dismissedIds = dismissedDisruptionIds.orElse(null)
        val saved = savedIds.orElse(null)

        val finalList: MutableList<Any>?
        if (listOf(arrivals, departures, disruptions, resources, attributions, saved).any { it == null }) {
            finalList = null
        } else {
            checkNotNull(arrivals)
            checkNotNull(departures)
            checkNotNull(disruptions)
            checkNotNull(resources)
            checkNotNull(attributions)
            checkNotNull(saved)
            val items = ArrayList<Any>()
            val dismissed = dismissedIds ?: emptyList()

            val disruptionModels = disruptions.takeIf { it.isNotEmpty() }?.sortedWith(DisruptionComparator.INSTANCE)?.map { apiDisruption ->
                Disruption(
                    apiDisruption.disruptionId,
                    apiDisruption.startTime,
                    apiDisruption.endTime,
                    apiDisruption.title,
                    apiDisruption.severity,
                    apiDisruption.body,
                    apiDisruption.externalUrl,
                    apiDisruption.routes?.map { it.routeName } ?: emptyList()
                )
            }
            disruptionModels?.let { models ->
                // The first disruption the user has not dismissed is shown as the preview
                val preview = models.firstOrNull { disruption -> !dismissed.contains(disruption.id) }
                if (preview != null) {
                    items.add(DisruptionItem(models, preview, saved))
                }
            }

            if (arrivals.isEmpty() && departures.isEmpty() && resources.isEmpty()) {
                presenter.addErrorItem(items, stopModel)
            } else {
                val context = presenter.context
                if (header is DeparturesSection) {
                    if (departures.size + resources.size == 0) {
                        presenter.addErrorItem(items, stopModel)
                    } else {
                        presenter.buildArrivalItems(items, departures, stopModel, target, true)
                    }
                } else if (header is ArrivalsSection) {
                    if (arrivals.size + resources.size == 0) {
                        presenter.addErrorItem(items, stopModel)
                    } else {
                        presenter.buildArrivalItems(items, arrivals, stopModel, target, false)
                    }
                } else {
                    val featuredStopTypes = presenter.featuredStopTypes
                    val stopId = stopModel.id
                    val stopType = stopModel.type
                    if (header is GroupedSection) {
                        val hasDepartures = departures.isNotEmpty()
                        val source = departures.takeIf { it.isNotEmpty() } ?: arrivals
                        for ((key, groupArrivals) in source.groupBy { it.groupingDescription }.toSortedMap(GroupKeyComparator())) {
                            if (key != null) {
                                items.add(HeaderItem("header_$key", key))
                            }
                            // One row per destination and heading, showing the first arrival of each
                            for ((_, routeArrivals) in groupArrivals.groupBy { Pair(it.routeName, it.destination) }) {
                                val presentable = routeArrivals.first()
                                val pinFixtureId = presentable.id
                                val color = routeColor(presentable, context)
                                val textColor = routeTextColor(presentable, context)
                                val label = presenter.statusText(presentable, false)
                                val arrivalTime = formatDisplayTime(presentable)
                                val level = occupancyLevel(presentable, presenter.config)
                                val platform = presentable.amenities?.joinToString(transform = JoinFormatter(14))
                                val nextTimes = describeNextArrivals(routeArrivals, context, presenter.config)
                                val isFeaturedStopType = featuredStopTypes.value.contains(stopType)
                                // Pinned when this arrival is the one tracked at this stop and tracking has not ended
                                val isPinned = target != null && target.arrivalId == presentable.id &&
                                    target.stopId == stopId && !target.monitoringFinished
                                items.add(GroupedArrivalItem(
                                    color,
                                    textColor,
                                    presentable.direction,
                                    stopModel,
                                    presentable.serviceStatus,
                                    pinFixtureId,
                                    presentable.destination,
                                    presentable.routeName,
                                    label,
                                    arrivalTime,
                                    platform,
                                    presentable.token,
                                    nextTimes,
                                    presentable.vehicleId,
                                    level,
                                    isFeaturedStopType,
                                    presentable.liveMonitoringAllowed,
                                    isPinned,
                                    hasDepartures
                                ))
                                ArrivalsViewModel.addDivider(presenter, items, presentable.id, false)
                            }
                            if (key != null) {
                                items.removeLast()
                                // 2131166206: height of the divider closing a group
                                val height = context.resources.getDimensionPixelSize(2131166206)
                                items.add(DividerItem("divider_$key", true, height))
                            }
                        }
                        if (source.isNotEmpty()) {
                            items.removeLast()
                            ArrivalsViewModel.addDivider(presenter, items, source.last().id, true)
                        }
                    } else if (header is AllSection) {
                        val hasDepartures = departures.isNotEmpty()
                        val source = departures.takeIf { it.isNotEmpty() } ?: arrivals
                        for (departure: TransitStopArrivalModel in source) {
                            val pinFixtureId = departure.id
                            val color = routeColor(departure, context)
                            val textColor = routeTextColor(departure, context)
                            val label = presenter.statusText(departure, false)
                            val arrivalTime = formatDisplayTime(departure)
                            val level = occupancyLevel(departure, presenter.config)
                            val platform = departure.amenities?.joinToString(transform = JoinFormatter(17))
                            val isFeaturedStopType = featuredStopTypes.value.contains(stopType)
                            val isPinned = target != null && target.arrivalId == departure.id &&
                                target.stopId == stopId && !target.monitoringFinished
                            items.add(SingleDeparture(
                                color,
                                textColor,
                                departure.direction,
                                stopModel,
                                departure.serviceStatus,
                                pinFixtureId,
                                departure.destination,
                                departure.routeName,
                                label,
                                arrivalTime,
                                platform,
                                departure.token,
                                departure.groupingDescription,
                                departure.vehicleId,
                                level,
                                isFeaturedStopType,
                                departure.liveMonitoringAllowed,
                                isPinned,
                                hasDepartures
                            ))
                            ArrivalsViewModel.addDivider(presenter, items, departure.id, false)
                        }
                        if (source.isNotEmpty()) {
                            items.removeLast()
                            ArrivalsViewModel.addDivider(presenter, items, source.last().id, true)
                        }
                    }
                }

                for (resource: TransitStopArrivalResourceModel in resources) {
                    val resourceId = resource.id
                    val color = resource.routeColorHexCode
                    val icon = resolveColor(context, color, true)
                    val text = resolveTextColor(context, resource.routeTextColorHexCode, color)
                    items.add(ResourceItem(
                        resourceId,
                        resource.type,
                        resource.routeName,
                        icon,
                        text,
                        resource.available,
                        resource.capacity
                    ))
                    ArrivalsViewModel.addDivider(presenter, items, resource.id, false)
                }
                if (resources.isNotEmpty()) {
                    items.removeLast()
                    ArrivalsViewModel.addDivider(presenter, items, resources.last().id, true)
                }
            }

            val attribution = attributions.joinToString("\n", transform = JoinFormatter(8)).takeIf { !it.isBlank() }
            if (attribution != null) {
                items.add(AttributionItem(attribution))
            } else if (items.lastOrNull() is DividerItem) {
                items.removeLast()
            }
            finalList = items
        }

        return arrivalsValueHolder.copyWithValue(finalList)
    }

    override fun apply(t: Any): Any = when (mode) {
        0 -> {
            val time = (t as Optional<*>).orElse(null) as LocalDateTime?
            // True when no time is selected or the selected time falls within the look-ahead window
            time?.atZone((presenter.config as RemoteConfigSettings).operatorZone)
                ?.isBefore(currentZonedDateTime(presenter.clock).plusMinutes((presenter.config as RemoteConfigSettings).scheduleExplorerRtiLookAheadMins.toLong()))
                ?: true
        }
        else -> {
            val model = t as TransitStopModel
            val favorites = (presenter.storeProvider as StoreFactory).getStore(StoreType.GLOBAL).readString(model.id)
                ?.split(",")?.map { it.trim() }?.filter { !it.isBlank() } ?: emptyList()
            model to favorites
        }
    }
}
