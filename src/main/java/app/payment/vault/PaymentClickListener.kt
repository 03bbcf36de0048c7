package app.payment.vault

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import app.actions.MethodMenuListener
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter2
import app.ui.binding.MultiRowBinding
import app.ui.binding.ScreenBinding
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.location.LocationModel
import travel.nornerio.app.ui.views.JourneySegmentDetailsDestinationView
import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView
import android.text.Spanned
import android.widget.TextView

/**
 * Kind 0 opens a payment method row's options menu; kind decides how view, owner and payload are
 * cast, so objects that don't match throw ClassCastException on the first click. Other kinds are
 * not known and throw.
 */
class PaymentClickListener(
    val view: View,
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    /** The payment method row's options button (kind 0), as the vault's adapter builds it. */
    constructor(view: View, owner: Any, payload: Any) : this(view, owner, payload, 0)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val button = this.view as ImageButton
                val adapter = owner as PaymentMethodsAdapter2
                val method = payload as PaymentMethodModel
                // Options menu for the payment method row, shown anchored to the button
                val themedContext = ContextThemeWrapper(button.context, 2132084040)
                val popup = PopupMenu(themedContext, button)
                SupportMenuInflater(themedContext).inflate(2131689479, popup.menu as MenuBuilder)
                popup.setOnMenuItemClickListener(MethodMenuListener(adapter, 12, method))
                // PopupMenu.show shows it anchored to the button (a missing anchor throws).
                popup.show()
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
