package app.infopanel

import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * Kind 0 hides the panel on back press. Any other kind treats p1 as the new panel state.
 */
internal class InfoPanelCallback(
    private val fragment: InfoPanelFragment,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Back press hides the panel
                fragment.setState(BottomPanelFragment.State.Hidden)
            }
            else -> {
                // Back handling is only active while the panel is shown
                fragment.backHandler.isEnabled = p1 != BottomPanelFragment.State.Hidden
            }
        }

        // Unit satisfies the non-null Any return type.
        return Unit
    }
}
