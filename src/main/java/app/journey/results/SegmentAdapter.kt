/*
 * Backs a journey row's horizontal strip of segments, showing the first two segments and then one
 * extra item that counts the rest. Holders are given this adapter, and taps are published on the
 * clicks subject, which is exposed again as clickEvents for the row holder to filter. The item
 * list is built on first use and then fixed for this adapter.
 */
package app.journey.results

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import icons.IconProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.min

class SegmentAdapter(
    val context: Context,
    val iconManager: IconProvider,
    val segments: List<JourneySegmentModel>
) : RecyclerView.Adapter<JourneyViewHolder>() {

    val clicks = PublishSubject.create<SegmentTapEvent>()

    /** Turns touches on the placeholder row into taps on this list. */
    val gestureDetector = lazy { SegmentListProvider(this, 0).invoke() as GestureDetector }

    /**
     * For segments A, B, C and D this yields A, B and an extra item holding 2; a single segment
     * yields only that segment; an empty list yields nothing.
     */
    val lazyPrimary = lazy {
        val primary = segments.firstOrNull()
        buildList {
            primary?.let {
                add(JourneySegmentItem(primary))
                // min(2, size) caps the loop, so with one segment it runs zero times.
                for (index in 1 until min(2, segments.size)) {
                    add(JourneySegmentItem(segments[index]))
                }
                if (segments.size > 2) {
                    add(JourneyExtraContent(segments.size - 2))
                }
            }
        }
    }

    /**
     * Computed once, on the first count or bind; changing segments afterwards would not change
     * what the strip shows.
     */
    val lazyItems = lazy {
        buildList {
            addAll(lazyPrimary.value)
        }
    }

    val clickEvents = clicks

    override fun getItemCount(): Int = lazyItems.value.size

    override fun getItemViewType(position: Int): Int {
        // The type value selects the layout in onCreateViewHolder, which handles only 0, 1 and 2.
        return lazyItems.value[position].segmentType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558608, parent, false)
                SegmentViewHolder(this, view, 0)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558610, parent, false)
                SegmentViewHolder(this, view, 1)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558609, parent, false)
                val holder = PlaceholderViewHolder(view)
                (view as FrameLayout).setOnTouchListener(GestureTouchListener(this, 1))
                holder
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: JourneyViewHolder, position: Int) {
        holder.bind(lazyItems.value[position])
    }

}
