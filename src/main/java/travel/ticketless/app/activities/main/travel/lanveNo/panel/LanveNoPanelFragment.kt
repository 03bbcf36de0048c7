/*
 * Bottom panel that, after the base view setup, installs LanveNoPanelContentFragment as its
 * content and opens fully expanded.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel

import android.os.Bundle
import android.view.View

import travel.ticketless.app.ui.panel.BottomPanelFragment

class LanveNoPanelFragment : BottomPanelFragment()
{
  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    setContent(LanveNoPanelContentFragment::class)
    this.setState(State.Expanded)
  }
}
