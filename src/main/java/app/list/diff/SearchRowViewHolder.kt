/*
 * Shows one search-related row in a PlaceRowView, with variant choosing the item kind: 0 binds a
 * HistoryModelItem, 1 a SearchLocatable, and any other value a TransitStopLocatable. The
 * constructor wires clicks into the adapter's clickStream according to variant. bind casts the
 * item and fills title, icon, subtitle and content description, largely through the adapter's
 * helpers. boundModel holds the last bound item and is unset until bind first runs.
 */
package app.list.diff

import app.clicks.RowClickMapper
import app.interop.MultiDispatch
import app.support.searchItemText
import app.text.concatStrings
import app.ui.binding.MultiViewBinding
import app.util3.buildStopSubtitle
import app.util3.getStopIconRes
import app.util.setTintResource
import app.util2.ThemeColors
import app.view.clicks
import android.view.View
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import travel.ticketless.app.R
import travel.ticketless.app.ui.views.PlaceRowView

internal class SearchRowViewHolder(
    val adapter: LocatableAdapter,
    view: View,
    val variant: Int
) : RowViewHolder(view) {
    lateinit var boundModel: DiffItem
    val binding: MultiViewBinding

    init {
        val rowView = view as PlaceRowView
        binding = MultiViewBinding(rowView, rowView, 8)
        // Variants 1 and 2 emit only row clicks. Any other variant, including 0, also emits
        // end-icon clicks, matching the favourite icon that bind sets up for variant 0.
        when (variant) {
            1 -> {
                rowView.clicks().map(RowClickMapper(3, this)).subscribe(adapter.clickStream)
            }
            2 -> {
                rowView.clicks().map(RowClickMapper(23, this)).subscribe(adapter.clickStream)
            }
            else -> {
                rowView.iconEndClicks.map(RowClickMapper(2, this)).subscribe(adapter.clickStream)
                rowView.clicks().map(RowClickMapper(22, this)).subscribe(adapter.clickStream)
            }
        }
    }

    override fun bind(item: DiffItem) {
        val context = itemView.context
        when (variant) {
            0 -> {
                // boundModel is typed DiffItem, so every use below casts it back. An item of the
                // wrong class for this variant throws ClassCastException.
                boundModel = item as HistoryModelItem
                val view = binding.secondary as PlaceRowView
                adapter.bindLeadingIcon(view, (boundModel as HistoryModelItem).item.item)
                view.titleText = adapter.titleFor(boundModel as HistoryModelItem)
                view.subtitleText = searchItemText(
                    (boundModel as HistoryModelItem).item.item,
                    context,
                    (boundModel as HistoryModelItem).distance
                )
                view.contentDescription = adapter.describeSearchItem(
                    (boundModel as HistoryModelItem).item.item,
                    context,
                    (boundModel as HistoryModelItem).distance,
                    (boundModel as HistoryModelItem).customName
                )
                // This reuses the same title shown as the row text as the argument of the
                // accessibility string for the end icon.
                val contentDescription = context.getString(
                    R.string.tk_sdk_accessibility_search_favorite,
                    adapter.titleFor(boundModel as HistoryModelItem)
                )
                view.iconEnd = ThemeColors.resolveDrawable(view.context, R.drawable.ic_tt_favorite_outline)
                view.binding.iconEnd.setTintResource(R.color.tt_detail_secondary)
                with(view.binding.iconEnd) {
                    this.contentDescription = contentDescription
                    // An empty formatted description marks the end icon as unimportant for
                    // accessibility, so it is not exposed as an unlabelled control.
                    importantForAccessibility = if (contentDescription == "") {
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    } else {
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
                view.setEndIconClickable(true)
            }
            1 -> {
                boundModel = item as SearchLocatable
                val view = binding.secondary as PlaceRowView
                adapter.bindLeadingIcon(view, (boundModel as SearchLocatable).item)
                val searchItem = (boundModel as SearchLocatable).item
                // This repeats titleFor's rule for SearchLocatable. A stop with an indicator gets
                // its name plus the bracketed indicator via concatStrings, a null result keeps the
                // custom name, and a name still null falls back to the stop name. Other items use
                // customName, else their subtitle.
                var name: String? = (boundModel as SearchLocatable).customName
                if (searchItem is SearchItemModel.TransitStop) {
                    val transitStop = searchItem.transitStop
                    val stopCode = transitStop.indicator
                    if (stopCode != null) {
                        val stopName = concatStrings(name ?: transitStop.name, " (", stopCode, ")")
                        if (stopName != null) {
                            name = stopName
                        }
                    }
                    if (name == null) {
                        name = searchItem.transitStop.name
                    }
                } else if (name == null) {
                    name = searchItem.subtitle
                }
                view.titleText = name
                view.subtitleText = searchItemText(
                    (boundModel as SearchLocatable).item,
                    context,
                    (boundModel as SearchLocatable).distance
                )
                view.contentDescription = adapter.describeSearchItem(
                    (boundModel as SearchLocatable).item,
                    context,
                    (boundModel as SearchLocatable).distance,
                    (boundModel as SearchLocatable).customName
                )
            }
            else -> {
                boundModel = item as TransitStopLocatable
                val view = binding.secondary as PlaceRowView
                val transitStop = (boundModel as TransitStopLocatable).transitStop
                val stopCode = transitStop.indicator
                // The same title rule again: the concatStrings result when the stop has an
                // indicator and the call returns non-null, else customName, else the stop name.
                val titleText = if (stopCode != null) {
                    concatStrings((boundModel as TransitStopLocatable).customName ?: transitStop.name, " (", stopCode, ")")
                } else {
                    null
                } ?: (boundModel as TransitStopLocatable).customName ?: (boundModel as TransitStopLocatable).transitStop.name
                view.titleText = titleText
                val stop = (boundModel as TransitStopLocatable).transitStop
                adapter.applyIcon(view, stop.iconModel, getStopIconRes(stop))
                // This passes false, whereas transitStopLabel, used for the content description
                // below, passes true for the same stop.
                view.subtitleText = buildStopSubtitle(
                    (boundModel as TransitStopLocatable).transitStop,
                    context,
                    (boundModel as TransitStopLocatable).distance,
                    false
                )
                view.contentDescription = adapter.transitStopLabel(
                    (boundModel as TransitStopLocatable).transitStop,
                    context,
                    (boundModel as TransitStopLocatable).distance,
                    (boundModel as TransitStopLocatable).customName
                )
            }
        }
    }
}
