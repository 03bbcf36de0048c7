/*
 * Binds one saved favourite, which is a transit stop, a place or a custom location, into a
 * PlaceRowView row of a LocatableAdapter list. The constructor wires row clicks into the adapter's
 * shared click stream once per holder. Each bind then stores the item, sets the title, builds a
 * content description through the adapter's label helpers, and picks an icon and subtitle for the
 * favourite's kind. model is only set once bind has run.
 */
package app.list.diff

import app.support.displayName
import app.support.iconResource
import app.ui.binding.MultiViewBinding
import app.util.buildStopSubtitle
import app.util.getPlaceSubtitle
import app.util.getStopIconRes
import app.view.clicks
import app.clicks.RowClickMapper
import android.view.View
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import travel.ticketless.app.R
import travel.ticketless.app.ui.views.PlaceRowView

internal class FavouriteViewHolder(
    val adapter: LocatableAdapter,
    view: View
) : RowViewHolder(view) {
    lateinit var model: FavouriteModelItem

    val binding: MultiViewBinding

    init {
        val rowView = view as PlaceRowView
        binding = MultiViewBinding(rowView, rowView, 8)
        // This is subscribed once per holder, so a recycled holder keeps reporting clicks.
        // RowClickMapper receives this holder, whose model is replaced on every bind.
        rowView.clicks().map(RowClickMapper(0, this)).subscribe(adapter.clickStream)
    }

    override fun bind(item: DiffItem) {
        // A non-FavouriteModelItem here throws ClassCastException, so the adapter must route only
        // favourites to this holder.
        model = item as FavouriteModelItem
        val rowView = binding.secondary as PlaceRowView
        val favourite = model.favouriteItem
        val title = favourite.displayName()
        rowView.titleText = title
        val context = itemView.context
        val departureText = model.distance

        // This when has no else, so the compiler holds it to cover every FavouriteItemModel
        // subtype. The favourite's own name goes in as customName, and each label helper prefers
        // it over the stop, place or location name when it is non-null.
        rowView.contentDescription = when (favourite) {
            is FavouriteItemModel.TransitStop -> {
                val stop = favourite.stop
                val console = adapter.transitStopLabel(stop, context, departureText, favourite.favourite.name)
                console
            }
            is FavouriteItemModel.Place -> {
                val place = favourite.place
                val console = adapter.placeLabel(place, departureText, favourite.favourite.name)
                console
            }
            is FavouriteItemModel.CustomLocation -> {
                val location = favourite.customLocation
                val console = adapter.customLocationLabel(location, departureText, favourite.favourite.name)
                console
            }
        }
        when (favourite) {
            is FavouriteItemModel.TransitStop -> {
                val stop = favourite.stop
                adapter.applyIcon(rowView, stop.iconModel, getStopIconRes(stop))
                val subtitle = buildStopSubtitle(stop, itemView.context, model.distance, false)
                rowView.subtitleText = subtitle
            }
            is FavouriteItemModel.Place -> {
                val place = favourite.place
                // Places get a fixed icon resource tinted with the primary colour. Stops and
                // custom locations go through applyIcon, which derives drawable, tint and
                // background from their IconModel.
                rowView.setIconResourceAndTint(null, iconResource(place), R.color.tt_app_universal_primary)
                val placeSubtitle = getPlaceSubtitle(place, itemView.context, model.distance)
                rowView.subtitleText = placeSubtitle
            }
            is FavouriteItemModel.CustomLocation -> {
                val location = favourite.customLocation
                adapter.applyIcon(rowView, location.iconModel, R.drawable.ic_tt_place_ring_inverted)
                // For a custom location the subtitle is only the distance text, which may be null.
                rowView.subtitleText = model.distance
            }
        }
    }
}
