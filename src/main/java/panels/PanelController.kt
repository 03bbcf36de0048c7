package panels

import android.view.View
import binding.PanelBinding

/** Gives a panel's header and body views (DispatchAction kinds 20 and 22 list them, 22 with the footer). */
class PanelController(val binding: PanelBinding) {
    fun header(): View = binding.header

    fun body(): View = binding.body
}
