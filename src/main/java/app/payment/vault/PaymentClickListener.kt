package app.payment.vault

import android.text.Spanned
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import app.actions.MethodMenuListener
import app.journey.MobilityLegModel
import app.menu.ActionMenu
import app.menu.AnchoredPopupHelper
import app.ui.binding.MultiRowBinding
import app.ui.binding.ScreenBinding
import app.util2.OptionsPopup
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter2
import travel.nornerio.app.ui.views.JourneySegmentDetailsDestinationView
import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView

/**
 * One listener type serves four row kinds; kind decides how view, owner and payload are cast, so a
 * kind that doesn't match the objects passed throws ClassCastException on the first click, not at
 * construction.
 */
class PaymentClickListener(
    val view: View,
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val button = this.view as ImageButton
                val adapter = owner as PaymentMethodsAdapter2
                val method = payload as PaymentMethodModel
                // Options menu for the payment method row, shown anchored to the button
                val themedContext = ContextThemeWrapper(button.context, 2132084040)
                val popup = OptionsPopup(themedContext, button)
                SupportMenuInflater(themedContext).inflate(2131689479, popup.menu as ActionMenu)
                popup.menuItemClickListener = MethodMenuListener(adapter, 12, method)
                val helper = popup.popupHelper as AnchoredPopupHelper
                // Repeat taps while the popup is open do nothing, so menus don't stack.
                if (!helper.isShowing()) {
                    // The anchor is checked before showing so that a missing anchor fails with a
                    // clear message.
                    if (helper.anchorView == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.showPopup(0, 0, false, false)
                }
            }
            1 -> {
                val destinationView = this.view as JourneySegmentDetailsDestinationView
                val binding = owner as MultiRowBinding
                val node = payload as JourneyNodeModel
                // The name is read when the click happens, so the emitted pair carries the text
                // shown at that moment.
                val name = (binding.nameText as TextView).text.toString()
                val location = node.toLocation()
                val pair = Pair(name, location)
                // Emits a (stop name, location) pair on the view's stopClicks stream; branches 2
                // and else emit the same shape.
                destinationView.stopClicks.onNext(pair)
            }
            2 -> {
                val mobilityView = this.view as JourneySegmentDetailsMobilityView
                val binding = owner as ScreenBinding
                val model = payload as MobilityLegModel
                val name = binding.nameText.text.toString()
                val location = model.node.toLocation()
                val pair = Pair(name, location)
                mobilityView.stopClicks.onNext(pair)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here; owner is the already formatted stop
                // name and payload the resolved location.
                val transitView = this.view as JourneySegmentDetailsTransitView
                val name = owner as Spanned
                val location = payload as LocationModel
                val text = name.toString()
                val pair = Pair(text, location)
                transitView.stopClicks.onNext(pair)
            }
        }
    }
}
