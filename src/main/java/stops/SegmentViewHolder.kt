package stops

import android.widget.TextView
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.ScreenBinding
import stops.StopsAdapter.StopSegmentType
import app.util3.getStopDisplayName

/**
 * Holder for the boarding-stop row (viewType 0) and the end row (viewType 1). Both use the same
 * layout as StopViewHolder.
 */
class SegmentViewHolder(
    adapter: StopsAdapter,
    view: View,
    val viewType: Int,
) : StopSegmentViewHolder(view) {

  val binding = ScreenBinding.bind(view)

  init {
    // The timeline halves, bubble and label depend only on viewType, so they are set once here
    // rather than on each bind.
    when (viewType) {
      1 -> {
        binding.run {
          // show top half of timeline image
          segmentTop.isVisible = true

          // set bubble image
          segmentMiddle.setImageResource(2131231161)

          // hide bottom half of timeline image
          segmentBottom.isVisible = false

          // deselect
          with(adapter) { binding.applySelection(false) }

          // set label text and show
          title.run {
            isVisible = true
            text = context.getString(2132018657)
          }
        }
      }
      else -> {
        binding.run {
          // hide top half of timeline image
          segmentTop.isVisible = false

          // set bubble image
          segmentMiddle.setImageResource(2131231166)

          // show bottom half of timeline image
          segmentBottom.isVisible = true

          // deselect
          with(adapter) { binding.applySelection(false) }

          // set label text and show
          title.run {
            isVisible = true
            text = context.getString(2132018660)
          }
        }
      }
    }
  }

  override fun bind(item: StopListItem, type: StopSegmentType) {
    when (viewType) {
      0 -> {
        bindStart(item as BoardingStopItem)
      }
      else -> {
        bindEnd(item as PlaceholderViewHolder)
      }
    }
  }

  private fun bindStart(item: BoardingStopItem) {
    item.model.run {
      binding.run {

        (subtitle as TextView).text = getStopDisplayName(root.context)

        // display detail only if present
        caption.run {
          // Hidden when Y is null or blank, so an empty caption leaves no gap.
          isVisible = !locality.isNullOrBlank()
          text = locality
        }
      }
    }
  }

  private fun bindEnd(item: PlaceholderViewHolder) {
    binding.run {

      (subtitle as TextView).text = null?.getStopDisplayName(root.context)

      // a placeholder has no stop model whose detail could be shown
      caption.isVisible = false
    }
  }
}
