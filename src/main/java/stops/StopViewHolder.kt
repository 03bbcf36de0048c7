package stops

import android.widget.TextView
import android.view.View
import androidx.core.view.isVisible
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import app.ui.binding.ScreenBinding
import io.reactivex.rxjava3.functions.Function
import stops.StopsAdapter.StopSegmentType
import app.util3.getStopDisplayName
import util.throttleClicks

class StopViewHolder(
    val adapter: StopsAdapter,
    view: View
) : StopSegmentViewHolder(view) {

  /**
   * Set on every bind. The click mapper reads it, so a click before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var stopModel: ReservableStopModel
  val binding = ScreenBinding.bind(view)

  init {
    binding.run {

      chevron.run {
        isVisible = true
      }

      // detect clicks
      view.throttleClicks(adapter.dependencies)
          .map(Function { stopModel })
          .subscribe(adapter.clickSubject)
    }
  }

  override fun bind(item: StopListItem, type: StopSegmentType) {

    stopModel = (item as StopItem).model

    binding.run {
      // START hides the upper half so the line begins at the first row, END hides the lower half
      // so it stops at the last, and MIDDLE shows both.
      when (type) {
        StopSegmentType.START -> {
          // hide top half of timeline image
          segmentTop.isVisible = false

          segmentMiddle.setImageResource(2131231167)

          // show bottom half of timeline image
          segmentBottom.isVisible = true
        }
        StopSegmentType.MIDDLE -> {
          // show all of timeline image
          segmentTop.isVisible = true

          segmentMiddle.setImageResource(2131231165)

          segmentBottom.isVisible = true
        }
        StopSegmentType.END  -> {
          // show top half of timeline image
          segmentTop.isVisible = true

          segmentMiddle.setImageResource(2131231162)

          // hide bottom half of timeline image
          segmentBottom.isVisible = false
        }
      }

      // bind view fields
      (subtitle as TextView).text = stopModel.getStopDisplayName(root.context)

      // selectable stops show their detail, others a hint depending on whether a boarding stop is listed
      val captionText = when (stopModel.enabled) {
        true  -> {
          stopModel.locality
        }
        false -> {
          caption.context
              .getString(
                  when (adapter.items.any { it is BoardingStopItem }) {
                    // The hint is chosen by scanning the adapter's items on every bind, so adding
                    // a boarding stop changes it only on rebind.
                    true  -> 2132018416
                    false -> 2132017548
                  }
              )
        }
      }

      // hide caption when there is nothing to show
      caption.isVisible = !captionText.isNullOrBlank()
      caption.text = captionText

      // update fields with selected state
      with(adapter) { binding.applySelection(stopModel.enabled) }
    }
  }
}
