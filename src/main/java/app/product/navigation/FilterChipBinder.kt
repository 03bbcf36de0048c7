package app.product.navigation

import app.theme.resolveColorStateList
import com.jakewharton.rxbinding4.view.clicks
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.max
import travel.nornerio.app.R

/**
 * Populates chip groups with available filter options
 */
class FilterChipBinder : FilterChips {
    /**
     * Chip i in every group shows items[i], so items and chips stay aligned by position.
     */
    val items = mutableListOf<TicketProductFilter>()
    val groups = mutableSetOf<ChipGroup>()
    val clicks = PublishSubject.create<Int>()

    /** The chip groups the filters are shown in, as the product list fragment adds and removes them. */
    val chipGroups: MutableSet<ChipGroup>
        get() = groups

    /** The positions of the chips tapped in any group. */
    val chipClicks: PublishSubject<Int>
        get() = clicks

    /** The filter the chip at [index] shows. */
    fun filterForChip(index: Int): TicketProductFilter = items[index]

    /** Adds or removes chips so that each group has one chip per filter. */
    fun refreshChips() = buildChips()

    /** Sets each chip's text and checked state from its filter. */
    fun refreshSelection() = updateChips()

    /** Sets each chip's text and checked state from the item at its position */
    fun updateChips() = groups.forEach { view ->
        view.children.forEachIndexed { index, child ->
            val item = items[index]
            (child as Chip).apply {
                // Requires buildChips to have run after items last changed, else items[index] can
                // throw.
                text = item.name
                isChecked = item.isChecked
            }
        }
    }

    /** Adds or removes chips so that each group has one chip per item */
    fun buildChips() {
        // With 5 items and 3 chips, chips at indexes 3 and 4 are added. With 2 items and 3 chips,
        // the last chip is removed.
        groups.forEach { viewGroup ->
                val itemCount = items.size - viewGroup.childCount
                repeat(max(0, itemCount)) {
                    // The index is captured when the chip is created, so clicks report that chip's
                    // position in its group.
                    val index = viewGroup.childCount
                    viewGroup.addView(Chip(viewGroup.context, null).apply {
                        isCheckable = true
                        checkedIcon = null
                        setChipBackgroundColorResource(R.color.colorSecondary)
                        setRippleColorResource(R.color.touchRipple_onSecondary)
                        setTextColor(resolveColorStateList(R.color.foregroundColor_onSecondary, viewGroup.context))
                        setEnsureMinTouchTargetSize(false)
                        clicks().map { index }.subscribe(clicks)
                    })
                }
                // Chips are removed from the end, so the kept chips keep their indexes.
                repeat(max(0, viewGroup.childCount - items.size)) {
                    viewGroup.removeViewAt(viewGroup.childCount - 1)
                }
            }
    }
}
