package mappers

import app.ui.binding.CheckoutItemBinding
import checkout.Coupon
import checkout.VariantDetailViewHolder2
import io.reactivex.rxjava3.functions.Function
import androidx.core.view.isVisible
import app.infopanel.CustomLinkEvent
import app.infopanel.InfoPanelEvent
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import io.reactivex.rxjava3.core.Single
import travel.nornerio.app.ui.views.PanelHeaderView

/**
 * Maps a click to the event it stands for; [kind] picks which, [owner] is what was clicked.
 * Kind 20: the coupon row's button of a VariantDetailViewHolder2, whose item view is tagged true
 * while no coupon is applied, giving Coupon(isEmpty).
 */
@Suppress("UNCHECKED_CAST")
class ClickMapper<R : Any>(private val kind: Int, private val owner: Any) : Function<Any, R> {
    override fun apply(t: Any): R = when (kind) {
        // The info panel header's custom-links expand button: the links row opens or closes, and
        // the stop's code (the row's tag) goes on with whether it is now open.
        15 -> {
            val header = owner as PanelHeaderView
            val expand = !header.headerBinding.recyclerCustomLinks.isVisible
            if (expand) header.expandCustomLinks(true) else header.collapseCustomLinks(true)
            Pair(header.headerBinding.recyclerCustomLinks.tag as String, expand)
        }
        // A tapped custom links row of the info panel: its event (a link to open, or the watch
        // toggle as it stands).
        2 -> Single.just(
            when (t) {
                is CustomLinkModel -> CustomLinkEvent(t)
                else -> t as InfoPanelEvent
            }
        )
        20 -> Coupon(((owner as VariantDetailViewHolder2).binding as CheckoutItemBinding).item.tag as Boolean)
        else -> throw IllegalStateException("ClickMapper kind $kind")
    } as R
}
