/*
 * Drives a RecyclerView of stop rows from the items list: each item's kind picks a view type, the
 * view type picks a holder, and each row's position picks its start, middle or end graphic.
 * Holders call applySelection to tint rows and set whether they take clicks, and stop rows push
 * their clicked models into clickSubject.
 */
package stops

import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScreenBinding
import di.ComponentHolder
import io.reactivex.rxjava3.subjects.PublishSubject
import app.util3.tintColor

class StopsAdapter(
    val dependencies: ComponentHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StopListAdapter {

  /**
   * Receives the stop model of each clicked stop row; as a PublishSubject it does not replay
   * earlier clicks to late subscribers.
   */
  val clickSubject: PublishSubject<Any> = PublishSubject.create()

  override val items = arrayListOf<StopListItem>()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    // Maps by ordinal, so reordering StopItemType changes which holder a row gets; DIVIDER,
    // ordinal 3, maps to the empty view type.
    return when (items[position].getType().ordinal) {
      0    -> VIEW_TYPE_STOP
      1    -> VIEW_TYPE_BOARDING_STOP
      2    -> VIEW_TYPE_END
      3    -> VIEW_TYPE_EMPTY
      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    // choose appropriate graphic for content
    val type: StopSegmentType = when {
      // Position decides the graphic: with three items, positions 0, 1 and 2 get START, MIDDLE and
      // END, while a single item at position 0 gets START.
      position == 0                  -> StopSegmentType.START
      position == items.size - 1 -> StopSegmentType.END
      else                           -> StopSegmentType.MIDDLE
    }

    // bind to view holder metadata
    (holder as StopSegmentViewHolder).run {
      bind(items[position], type)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Stop, boarding and end rows share one layout; the integer passed to SegmentViewHolder tells
    // its own init and bind which variant to draw.
    return when (viewType) {
      VIEW_TYPE_STOP -> {
        StopViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(2131558619, parent, false)
        )
      }
      VIEW_TYPE_BOARDING_STOP -> {
        SegmentViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(2131558619, parent, false),
            0
        )
      }
      VIEW_TYPE_END -> {
        SegmentViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(2131558619, parent, false),
            1
        )
      }
      VIEW_TYPE_EMPTY -> {
        EmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(2131558596, parent, false)
        )
      }
      else -> {
        throw IllegalStateException("View type $viewType is not supported!")
      }
    }
  }

  /**
   * Extension on the binding so holders call it inside with(adapter); selected rows get one color
   * set, show the chevron and become clickable, while others get muted tints, hide it and ignore
   * clicks.
   */
  fun ScreenBinding.applySelection(selected: Boolean) {

    // choose color resource for content
    val colorId = root.context.getColor(
        when (selected) {
          true  -> 2131100499
          false -> 2131100492
        }
    )

    // apply changes to each view
    segmentTop.tintColor = colorId

    segmentMiddle.tintColor = colorId

    segmentBottom.tintColor = colorId

    chevron.isVisible = selected

    (subtitle as TextView).run {
      setTextColor(
          context.getColor(
              when (selected) {
                true  -> 2131100501
                false -> 2131100495
              }
          )
      )
    }

    caption.run {
      setTextColor(
          context.getColor(
              when (selected) {
                true  -> 2131100498
                false -> 2131100495
              }
          )
      )
    }

    root.run {
      isClickable = selected
      isFocusable = selected
    }
  }

  /**
   * Row kinds by ordinal, as getItemViewType maps them.
   */
  enum class StopItemType { STOP, BOARDING_STOP, END, DIVIDER }

  /**
   * Where a row sits in the list, for its segment graphic.
   */
  enum class StopSegmentType { START, MIDDLE, END }

  private companion object {
    const val VIEW_TYPE_STOP = 0
    const val VIEW_TYPE_BOARDING_STOP = 1
    const val VIEW_TYPE_END = 2
    const val VIEW_TYPE_EMPTY = 3
  }
}
