/*
 * Turns a list of ArrivalItem rows into RecyclerView views. ListAdapter diffs each submitted list,
 * each row kind maps to a view-type constant, and onCreateViewHolder inflates the matching holder,
 * passing this adapter to the holders that need it as host. Those holders call back into the
 * adapter to read feature flags, show occupancy icons or map directions. User actions such as
 * watching an arrival or following a vehicle leave as events on clickSubject. Feature flags are
 * read from AppConfig once, on first use.
 */
package app.arrivals.panel

import app.util3.AdapterConfigFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel
import colors.ColorResolver
import components.ComponentHolder
import app.config2.AppConfig
import config.FeatureFlags
import app.dispatch.ItemDispatcher
import app.util2.ThemeColors
import app.util3.getTransitIcon
import io.reactivex.rxjava3.subjects.PublishSubject
import app.stop.monitor.NornerioView
import search.SearchResultsCache
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

class InfoPanelAdapter(
    itemDispatcher: ItemDispatcher,
    val stopProvider: NornerioView,
    val dateFormatter: ComponentHolder,
    val settings: AppConfig,
    val visibilityProvider: SearchResultsCache,
) : ListAdapter<ArrivalItem, RecyclerView.ViewHolder>(AdapterConfigFactory.create(itemDispatcher, RowDiffCallback)),
    ArrivalRowHost, InfoPanelListener {
    /**
     * Each code only needs to be distinct. getItemViewType and onCreateViewHolder must agree on
     * them, and an unknown code reaching onCreateViewHolder throws IllegalArgumentException.
     */
    companion object {
        private const val VIEW_TYPE_ARRIVAL = 0
        private const val VIEW_TYPE_GROUPED_ARRIVAL = 1
        private const val VIEW_TYPE_SCHEDULED = 2
        private const val VIEW_TYPE_RESOURCE = 3
        private const val VIEW_TYPE_ATTRIBUTION = 4
        private const val VIEW_TYPE_DIVIDER = 5
        private const val VIEW_TYPE_HEADER = 6
        private const val VIEW_TYPE_DISRUPTION = 7
        private const val VIEW_TYPE_ERROR = 8
    }

    /**
     * Carries WatchItem and NextStopTracking events out of the rows. A PublishSubject delivers
     * each event only to subscribers present when it is emitted, so nothing is replayed to later
     * subscribers.
     */
    val clickSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Each flag is read from settings on first access and then cached for the adapter's life, so a
     * flag changed later goes unseen here.
     */
    private val showLiveTimes: Lazy<Boolean> = lazy(this::isShowLiveTimesEnabled)
    private val showDisruptions: Lazy<Boolean> = lazy(this::getShowDisruptionsEnabled)
    private val showAmenities: Lazy<Boolean> = lazy(this::getShowAmenitiesEnabled)

    val isLiveTimesEnabled: Boolean get() = showLiveTimes.value

    /** The rows now shown, as the row holders read them at click time. */
    val entries: List<ArrivalItem> get() = currentList

    // The amenities condition is evaluated but never enables disruptions on its own.
    val isDisruptionsEnabled: Boolean
        get() = showDisruptions.value || (showAmenities.value && visibilityProvider.isVisible && false)

    /**
     * Inverted: live times show unless HIDE_LIVE_TIMES is enabled.
     */
    private val isShowLiveTimesEnabled: Boolean
        get() = !settings.isEnabled(FeatureFlags.HIDE_LIVE_TIMES)

    private val getShowDisruptionsEnabled: Boolean
        get() = settings.isEnabled(FeatureFlags.DISRUPTIONS)

    private val getShowAmenitiesEnabled: Boolean
        get() = settings.isEnabled(FeatureFlags.AMENITIES)

    /** Watching a route is offered while live monitoring is on in remote config. */
    override fun canWatchRoute(): Boolean = dateFormatter.config.liveMonitoringEnabled

    /** Tracking the next stop is offered while remote config turns on its menu item. */
    override fun canTrackNextStop(): Boolean = dateFormatter.config.nextStopRtiMenuEnabled

    /** The panel the rows are shown in: set by the arrivals fragment when its view is made. */
    override lateinit var panel: travel.ticketless.app.ui.panel.BottomPanelFragment

    /** The app's config provider (the one Koin serves). */
    override val configProvider: Any get() = org.koin.core.context.GlobalContext.get().get<app.config2.ConfigProvider>()

    /**
     * This must run before the adapter gets observers, because RecyclerView refuses to change
     * stable-id mode once an observer is registered.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The item id is the hash of the row's string id, widened to Long. AttributionItem's constant
     * "attribution" id therefore yields the same item id on every list update.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    /**
     * This is an expression with no else branch, so every ArrivalItem subclass must appear here. A
     * new row type will not compile until it is mapped.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SingleDeparture -> VIEW_TYPE_ARRIVAL
        is GroupedArrivalItem -> VIEW_TYPE_GROUPED_ARRIVAL
        is ScheduledDeparture -> VIEW_TYPE_SCHEDULED
        is AttributionItem -> VIEW_TYPE_ATTRIBUTION
        is DividerItem -> VIEW_TYPE_DIVIDER
        is HeaderItem -> VIEW_TYPE_HEADER
        is DisruptionItem -> VIEW_TYPE_DISRUPTION
        is ResourceItem -> VIEW_TYPE_RESOURCE
        is ErrorItem -> VIEW_TYPE_ERROR
    }

    /**
     * The Single, Grouped, Scheduled, Resource and Disruption holders get this adapter as host.
     * The attribution, divider, header and error holders get only their view and an int.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_ARRIVAL -> SingleViewHolder(this, inflater.inflate(2131558583, parent, false))
            VIEW_TYPE_GROUPED_ARRIVAL -> GroupedViewHolder(this, inflater.inflate(2131558587, parent, false))
            VIEW_TYPE_SCHEDULED -> ScheduledViewHolder(this, inflater.inflate(2131558590, parent, false))
            VIEW_TYPE_RESOURCE -> RouteRowViewHolder(this, inflater.inflate(2131558589, parent, false))
            VIEW_TYPE_ATTRIBUTION -> MultiRowViewHolder(inflater.inflate(2131558584, parent, false), 0)
            VIEW_TYPE_DIVIDER -> MultiRowViewHolder(inflater.inflate(2131558586, parent, false), 2)
            VIEW_TYPE_HEADER -> MultiRowViewHolder(inflater.inflate(2131558588, parent, false), 4)
            VIEW_TYPE_DISRUPTION -> MultiRowViewHolder(this, inflater.inflate(2131558585, parent, false))
            VIEW_TYPE_ERROR -> MultiRowViewHolder(inflater.inflate(2131558591, parent, false), 3)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The cast assumes every holder made in onCreateViewHolder is an ArrivalViewHolder. One that
     * is not would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArrivalViewHolder).bind(getItem(position))
    }

    /**
     * Starts watching a grouped arrival: its stop, arrival id, route and transit icon go out on
     * [clickSubject] as a [WatchItem] (the panel then asks to notify the user).
     */
    fun startArrivalMonitoring(item: GroupedArrivalItem) {
        // On this path isGrouped is always true, and the icon comes from the stop's transit type.
        clickSubject.onNext(
            WatchItem(
                stopId = item.transitStop.id,
                arrivalId = item.id,
                routeName = item.routeName,
                isGrouped = true,
                isDeparture = item.isDeparture,
                transitIconResource = getTransitIcon(item.transitStop.type),
            )
        )
    }

    /** Follows a grouped arrival's vehicle to its next stops; an arrival without a vehicle id offers nothing to follow. */
    fun showNextStopTracking(item: GroupedArrivalItem) {
        item.vehicleId?.let { vehicleId ->
            clickSubject.onNext(NextStopTracking(vehicleId, item.routeName, item.destination))
        }
    }

    /**
     * Both branches set visibility because a recycled view may still show an earlier row's icon. A
     * null level uses GONE, so the view takes no space and its old drawable stays unseen.
     */
    fun bindOccupancyLevel(view: ImageView, level: TicketlessOccupancyLevel?) {
        if (level == null) {
            view.visibility = View.GONE
        } else {
            view.setImageDrawable(ThemeColors.resolveDrawable(view.context, level.iconRes))
            view.imageTintList = ColorResolver.colorStateList(level.tintAttr, view.context)
            view.contentDescription = view.context.getString(level.contentDescriptionRes)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Maps the transit API's direction onto the vehicle library's direction. The when covers both
     * values with no else, so a new value breaks compilation here.
     */
    fun toVehicleDirection(model: TransitStopDirectionModel): VehicleDirectionModel = when (model) {
        TransitStopDirectionModel.Inbound -> VehicleDirectionModel.Inbound
        TransitStopDirectionModel.Outbound -> VehicleDirectionModel.Outbound
    }
}
