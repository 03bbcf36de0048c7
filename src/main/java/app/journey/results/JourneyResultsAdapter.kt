/*
 * Feeds the journey results list: items are diffed with JourneyResultDiffCallback, and each item's
 * type value picks one of five layouts and holders. Holders push their clicks into the shared
 * itemClicks subject, which is also exposed as clickEvents and clicks. All segment strips share
 * one view pool, and each journey row's strip scroll is saved by item id when the row is recycled
 * and restored on bind.
 */
package app.journey.results

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util3.AdapterConfigFactory
import app.dispatch.ItemDispatcher
import icons.IconProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.format.DateTimeFormatter
import travel.nornerio.app.ui.views.HorizontalCollectionView

class JourneyResultsAdapter(
    val iconManager: IconProvider,
    dispatcher: ItemDispatcher
) : ListAdapter<JourneyResultItem2, ResultViewHolder>(AdapterConfigFactory.create(dispatcher, JourneyResultDiffCallback)), DayComparator {

    /**
     * Built once on first use and reused for every row's times; 13:45 renders as 1:45PM.
     */
    val pattern: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("h:mma") }

    val itemClicks = PublishSubject.create<Any>()
    /**
     * Keyed by item id, written in onViewRecycled and read by the journey holder's bind; entries
     * are only added or replaced.
     */
    val scrollStates = LinkedHashMap<String?, Parcelable?>()

    val viewPool = RecyclerView.RecycledViewPool()

    val clickEvents = itemClicks

    /** The rows' taps, under the name the results screen reads. */
    val clicks get() = itemClicks

    /** Shows [items] in place of the current rows (ListAdapter.submitList). */
    fun setItems(items: List<JourneyResultItem2>) = submitList(items)

    override fun getItemViewType(position: Int): Int {
        // The item's type value must be 0 to 4, or onCreateViewHolder throws
        // IllegalArgumentException.
        return currentList[position].itemType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return when(viewType) {
            // Type 0 is a journey row; the other types reuse two generic holders, each given a
            // mode flag that matches its layout.
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558601, parent, false)
                JourneyResultViewHolder(this, view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558596, parent, false)
                ShapedImagesViewHolder(view, 0)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558595, parent, false)
                SimpleViewHolder(view, 1)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558584, parent, false)
                SimpleViewHolder(view, 0)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558602, parent, false)
                ShapedImagesViewHolder(view, 1)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onViewRecycled(holder: ResultViewHolder) {
        super.onViewRecycled(holder)
        if (holder is JourneyResultViewHolder) {
            // An unbound or removed holder reports position -1, which getOrNull turns into null,
            // so nothing is saved.
            currentList.getOrNull(holder.bindingAdapterPosition)?.id?.let { title ->
                // Save current item list scroll state for recycled item
                scrollStates.put(title, holder.itemView.findViewById<HorizontalCollectionView>(2131362660)?.layoutManager?.onSaveInstanceState())
            }
        }
    }
}
