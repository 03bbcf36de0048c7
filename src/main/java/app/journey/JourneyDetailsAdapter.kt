package app.journey

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.dispatch.ItemDispatcher
import icons.IconProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.Executors
import search.SearchResultsCache
import ui.ViewInflater
import app.util3.AdapterConfigFactory
import app.tasks3.SwitchRunnable

internal class JourneyDetailsAdapter(
    val context: Context,
    @JvmField
    val presenter: IconProvider,
    @JvmField
    val navigator: SearchResultsCache,
    dispatcher: ItemDispatcher,
) : ListAdapter<DetailItem, SegmentViewHolder>(AdapterConfigFactory.create(dispatcher, ItemDiffCallback)), JourneyDetailsListener {
    @JvmField
    var hasFirstSegment = false
    var previousSegmentColour: Int? = null
    @JvmField
    val clicks = PublishSubject.create<Any>()

    override fun getClicks(): io.reactivex.rxjava3.core.Observable<Any> = clicks
    val executor = Executors.newSingleThreadExecutor()

    /** The width of the widest departure time of the journey shown, null when it has no segments: previousSegmentColour, which each holder gets as its time width. */
    var maxDepartureWidth by this::previousSegmentColour

    /** Whether the journey shown gives its distances in hybrid units. */
    var useHybridDistanceUnits: Boolean = false

    /**
     * The journey's segments as the list's rows, built by SwitchRunnable kind 24 (its disruptions,
     * a spacer, the legs, its destination), which posts them to this adapter on the main thread.
     */
    @JvmName("submitSegments")
    fun submitList(segments: List<*>) = SwitchRunnable(this, 24, segments).run()

    /**
     * The view type is the item's itemType value, so every itemType value must be one that
     * onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType.value

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        // Every holder gets the adapter-wide previousSegmentColour, not the value stored on the
        // item.
        holder.bind(getItem(position), previousSegmentColour)
    }

    // The numbers are the layout resources inflated for each view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        // 0 and 4 both build DisruptionsViewHolder, and 2 and 3 both build
        // SegmentDetailViewHolder, each pair differing only in layout and last argument; any other
        // type throws IllegalArgumentException.
        return when (viewType) {
            0 -> DisruptionsViewHolder(
                this,
                ViewInflater.inflate(parent, 2131558585, parent, false, "inflate(...)"),
                1
            )
            1 -> EmptyViewHolder(ViewInflater.inflate(parent, 2131558605, parent, false, "inflate(...)"))
            2 -> SegmentDetailViewHolder(
                this,
                ViewInflater.inflate(parent, 2131558604, parent, false, "inflate(...)"),
                0
            )
            3 -> SegmentDetailViewHolder(
                this,
                ViewInflater.inflate(parent, 2131558607, parent, false, "inflate(...)"),
                1
            )
            4 -> DisruptionsViewHolder(
                this,
                ViewInflater.inflate(parent, 2131558603, parent, false, "inflate(...)"),
                0
            )
            else -> throw IllegalArgumentException()
        }
    }
}
