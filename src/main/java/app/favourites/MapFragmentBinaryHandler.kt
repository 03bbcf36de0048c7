/*
 * Two-argument callback on a map fragment whose behaviour is picked by kind. Kind 0 takes window
 * insets as its second argument, moves the top guideline down by the top inset and returns the
 * same insets object. Every other kind treats both arguments as nullable strings and shows an info
 * dialog on the saved-trip button, using them as title and message.
 */
package app.favourites

import app.util3.showViewInfoDialog
import compat.WindowInsets2
import functions.BinaryFunction
import travel.ticketless.app.activities.main.travel.map.MapFragment

class MapFragmentBinaryHandler(
  val fragment: MapFragment,
  val kind: Int
) : BinaryFunction<Any?, Any?, Any?> {
  override fun invoke(first: Any?, second: Any?): Any? {
    return when (kind) {
      0 -> {
        val insets = second as WindowInsets2
        val guideline = fragment.binding.guidelineTop
        // Keep the guideline below the status bar inset
        val top = insets.getInsets(1).top
        // The guideline begins at a fixed dimension plus the inset, so for example a 24px
        // dimension and a 63px inset give 87px.
        guideline.setGuidelineBegin(fragment.resources.getDimensionPixelSize(2131166206) + top)
        insets
      }
      else -> {
        val title = first as String?
        val message = second as String?
        val fab = fragment.binding.fabMapSavedTrip
        fab.showViewInfoDialog(fragment.requireActivity(), title, message)
        Unit
      }
    }
  }
}
