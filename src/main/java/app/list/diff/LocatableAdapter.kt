/*
 * Adapts a RecyclerView list of DiffItem rows. ListAdapter diffs submitted lists with
 * ResultDiffCallback under a config built from the dispatcher. Each item's type yields a view
 * type, which onCreateViewHolder maps to a layout and a holder; holders then call back into the
 * label and icon helpers here while binding. Holders push their click events into clickStream, and
 * stable ids come from each item's key.
 */
package app.list.diff

import app.dispatch.ItemDispatcher
import app.icons.IconProvider
import app.support.iconResource
import app.text.concatStrings
import app.util3.AdapterConfigFactory
import app.util3.buildStopSubtitle
import app.util3.getStopIconRes
import app.util3.getStopTypeLabelRes
import app.util.iconBackground
import app.util.iconDrawable
import app.util.iconTint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.ticketless.app.R
import travel.ticketless.app.ui.views.PlaceRowView

abstract class LocatableAdapter(
    val iconResolver: IconProvider,
    itemDispatcher: ItemDispatcher
) :
    ListAdapter<DiffItem, RowViewHolder>(AdapterConfigFactory.create(itemDispatcher, ResultDiffCallback)),
    LocatableClickSource {

    /**
     * Every holder pipes its mapped row clicks into this subject from its init block, so one
     * subscriber here sees clicks from all rows. As a PublishSubject it delivers only to current
     * subscribers and replays nothing emitted earlier.
     */
    val clickStream: PublishSubject<Any> = PublishSubject.create()

    init {
        // Stable ids let RecyclerView match rows across updates. getItemId supplies them from each
        // item's key.
        setHasStableIds(true)
    }

    // Same stream as clickStream.
    val itemClicks: PublishSubject<Any> = clickStream

    /**
     * Routes to the label helper for stops, places or custom locations. Any other SearchItemModel
     * subtype yields an empty string, which then becomes the row's content description.
     */
    fun describeSearchItem(
        item: SearchItemModel,
        context: Context,
        distanceText: String?,
        customName: String?
    ): String =
        when (item) {
            is SearchItemModel.TransitStop -> transitStopLabel(
                item.transitStop,
                context,
                distanceText,
                customName
            )
            is SearchItemModel.Place -> placeLabel(item.place, distanceText, customName)
            is SearchItemModel.CustomLocation -> customLocationLabel(item.customLocation, distanceText, customName)
            else -> ""
        }

    /**
     * For a stop with an indicator, the name (the custom name, else the stop name) is passed to
     * concatStrings with the indicator in brackets. If there is no indicator, or that call returns
     * null, the custom name wins over the stop name. Non-stop items use the custom name, else the
     * item's subtitle.
     */
    fun titleFor(item: HistoryModelItem): String? {
        val customName = item.customName
        val searchItem = item.item.item
        return when (searchItem) {
            is SearchItemModel.TransitStop -> {
                val stopName = searchItem.transitStop.indicator?.let {
                    concatStrings(customName ?: searchItem.transitStop.name, " (", it, ")")
                } ?: customName ?: searchItem.transitStop.name
                stopName
            }
            else -> {
                customName ?: searchItem.subtitle
            }
        }
    }

    /**
     * Places get a fixed icon and tint, while stops and custom locations use applyIcon with a
     * fallback drawable. Any other subtype makes no icon call on the view.
     */
    fun bindLeadingIcon(view: PlaceRowView, model: SearchItemModel) {
        when (model) {
            is SearchItemModel.Place -> {
                val model = model.place
                view.setIconResourceAndTint(
                    null,
                    iconResource(model),
                    R.color.tt_app_universal_primary
                )
            }
            is SearchItemModel.TransitStop -> {
                applyIcon(view, model.transitStop.iconModel, getStopIconRes(model.transitStop))
            }
            is SearchItemModel.CustomLocation -> {
                applyIcon(view, model.customLocation.iconModel, R.drawable.ic_tt_place_ring_inverted)
            }
            else -> {}
        }
    }

    /**
     * With customName null, name "Home" and distance "1 km", the result is "Home, 1 km". Without a
     * distance it is just "Home".
     */
    fun customLocationLabel(model: AgencyCustomLocationModel, distanceText: String?, customName: String?) =
        buildString {
            append(customName ?: model.name)
            if (distanceText != null) {
                append(", ")
                append(distanceText)
            }
        }

    /**
     * For name "Park", region "North" and distance "300 m", the label reads "Park, North, 300 m".
     * A custom name replaces "Park", and a null region or distance drops that part together with
     * its comma.
     */
    fun placeLabel(model: PlaceModel, distanceText: String?, customName: String?): String {
        val stringBuilder = StringBuilder()
        val name = customName ?: model.name
        stringBuilder.append(name)
        val region = model.region
        if (region != null) {
            stringBuilder.append(", ")
            stringBuilder.append(region)
        }
        if (distanceText != null) {
            stringBuilder.append(", ")
            stringBuilder.append(distanceText)
        }
        return stringBuilder.toString()
    }

    fun transitStopLabel(
        model: TransitStopModel,
        context: Context,
        distanceText: String?,
        customName: String?
    ): String {
        val stringBuilder = StringBuilder()
        val stopType = model.type
        // A cycle hire stop with exactly one route leads with that route's name, e.g. "R1 <type
        // label>, <name>; <distance>". Here the raw distance text follows the semicolon, not the
        // stop subtitle.
        if (stopType == TransitStopType.CycleHired && model.routes.size == 1) {
            stringBuilder.append(model.routes.first().name)
            stringBuilder.append(" ")
            stringBuilder.append(context.getString(getStopTypeLabelRes(stopType)))
            stringBuilder.append(", ")
            stringBuilder.append(customName ?: model.name)
            if (distanceText != null) {
                stringBuilder.append("; ")
                stringBuilder.append(distanceText)
            }
            return stringBuilder.toString()
        } else {
            // Every other stop gets the type label, then the optional indicator, then the name.
            // When buildStopSubtitle returns non-null, its result follows a semicolon; it is
            // called with true here, unlike the visible subtitle in the holders.
            stringBuilder.append(context.getString(getStopTypeLabelRes(model.type)))
            model.indicator?.let {
                stringBuilder.append(" ")
                stringBuilder.append(it)
            }
            stringBuilder.append(", ")
            stringBuilder.append(customName ?: model.name)
            buildStopSubtitle(model, context, distanceText, true)?.let {
                stringBuilder.append("; ")
                stringBuilder.append(it)
            }
            return stringBuilder.toString()
        }
    }

    /**
     * The id is the String hash of key() widened to Long, so it stays stable for as long as the
     * key does. A key of "a" gives id 97.
     */
    override fun getItemId(position: Int): Long = currentList[position].key().hashCode().toLong()

    /**
     * The value must be one of the cases onCreateViewHolder handles, 0 to 11; any other value
     * makes holder creation throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].type.viewType

    /**
     * fallbackIcon only reaches iconDrawable. The tint and background come from the model and
     * context alone.
     */
    fun applyIcon(view: PlaceRowView, model: IconModel?, fallbackIcon: Int) {
        val drawable = iconDrawable(model, view.context, iconResolver, fallbackIcon)
        val tint = iconTint(model, view.context, iconResolver)
        view.setIconAndBackgroundColor(drawable, tint, iconBackground(model, view.context))
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Every branch inflates its layout without attaching it to parent. The trailing integer for
     * SearchRowViewHolder selects its variant: 0 for history items, 1 for search results and 2 for
     * transit stops. That variant decides both the bind path and which click events the holder
     * emits. Type 7 is the only one backed by FavouriteViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        return when (viewType) {
            0 -> TicketAccount(
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_text, parent, false)
            )
            1 -> CustomLocationSelection(
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_icon_text, parent, false),
                1
            )
            2 -> CustomLocationSelection(
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place, parent, false),
                3
            )
            3 -> CustomLocationSelection(
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_icon_primary_secondary, parent, false),
                2
            )
            4 -> CustomLocationSelection(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false),
                0
            )
            5 -> SearchRowViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false),
                0
            )
            6 -> SearchRowViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false),
                1
            )
            7 -> FavouriteViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false))
            8 -> SearchRowViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false),
                2
            )
            9 -> CustomLocationSelection(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false),
                5
            )
            10 -> TicketAccount(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_row_place_fav, parent, false)
            )
            11 -> CustomLocationSelection(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.tk_sdk_edit_places_button, parent, false),
                4
            )
            else -> throw IllegalArgumentException()
        }
    }

    companion object
}
