/*
 * Runs the map's info panel as a bottom panel that cannot be dragged, starts it hidden on a fresh
 * creation, and shows InfoPanelContentFragment as its content. A back-press callback hides the
 * panel. A state listener keeps that callback enabled only while the panel is not hidden, and the
 * callback is also switched off while the fragment is paused.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.google.android.material.shape.MaterialShapeDrawable
import travel.ticketless.app.R
import travel.ticketless.app.ui.panel.BottomPanelFragment

class InfoPanelFragment : BottomPanelFragment() {
  lateinit var backHandler: OnBackPressedCallback

  override fun allowsDragging(): Boolean = false

  override fun onPause() {
    backHandler.isEnabled = false

    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    // Restores the flag cleared in onPause from the panel's current state, so Back is only
    // intercepted while the panel is visible.
    backHandler.isEnabled = currentState() != State.Hidden
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context = this.context

    if (savedInstanceState == null) {
      setState(State.Hidden)
    }

    panel().root.background.let { background ->
      if (background  is MaterialShapeDrawable) {
        background.fillColor = context?.getColor(R.color.panelSurface)?.let(ColorStateList::valueOf)
      }
    }

    // Guards against registering a second callback and listener when the view is recreated for the
    // same fragment instance. addCallback(this) ties the callback to this fragment's lifecycle.
    if (!::backHandler.isInitialized) {
      // Back press hides the panel while it is shown
      backHandler = requireActivity()
        .onBackPressedDispatcher.addCallback(this) {
          setState(State.Hidden)
        }

      addStateListener { state ->
        backHandler.isEnabled = state != State.Hidden
      }
    }

    showContent(InfoPanelContentFragment::class)
  }
}
