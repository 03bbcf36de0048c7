package originlayout

import android.view.View
import helpers.Tooltips
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment

/**
 * Shows the origin screen's onboarding tooltip ([title], [message]) below its input field once that
 * field has been laid out (SwitchCallback kind 12), then stops listening. A fragment no longer
 * attached shows nothing.
 */
class TooltipLayoutListener(
    private val fragment: SelectOriginFragment,
    private val title: String,
    private val message: String
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val activity = fragment.activity ?: return
        Tooltips.show(v, activity, title, message)
    }
}
