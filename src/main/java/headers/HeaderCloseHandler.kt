package headers

import travel.nornerio.app.ui.views.PanelHeaderView
import travel.ticketless.app.activities.infoPanel.InfoPanelDialogFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * A panel header's close button, chosen by [kind]. Kind 27: the panel's arrivals go at once (their rows,
 * a load under way or the empty ones that follow the cleared selection, would open the panel again);
 * a panel of its own screen (a stop's deep link, [InfoPanelDialogFragment]) is dismissed, which ends the
 * screen; the map's info panel hides, and once hidden the selection is cleared and the header emptied.
 * Other kinds are not known.
 */
class HeaderCloseHandler(private val target: Any, private val kind: Int, private val header: PanelHeaderView) : (Any) -> Unit {
    override fun invoke(click: Any) {
        when (kind) {
            27 -> {
                val fragment = target as InfoPanelContentFragment
                fragment.childFragmentManager.findFragmentByTag("CONTENT_TAG")?.let { fragment.childFragmentManager.beginTransaction().remove(it).commitNow() }
                val clear = {
                    fragment.firstLaunch = true
                    fragment.viewModel.clearSelection()
                    header.setStopName(null)
                }
                (fragment.parentFragment as? InfoPanelDialogFragment)?.dismiss() ?: fragment.bottomPanel?.setState(BottomPanelFragment.State.Hidden, clear) ?: clear()
            }
            else -> throw IllegalStateException("HeaderCloseHandler kind $kind")
        }
    }
}
