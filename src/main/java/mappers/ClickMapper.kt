package mappers

import app.ui.binding.CheckoutItemBinding
import checkout.Coupon
import checkout.VariantDetailViewHolder2
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a click to the event it stands for; [kind] picks which, [owner] is what was clicked.
 * Kind 20: the coupon row's button of a VariantDetailViewHolder2, whose item view is tagged true
 * while no coupon is applied, giving Coupon(isEmpty).
 */
class ClickMapper(private val kind: Int, private val owner: Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        20 -> Coupon(((owner as VariantDetailViewHolder2).binding as CheckoutItemBinding).item.tag as Boolean)
        else -> throw IllegalStateException("ClickMapper kind $kind")
    }
}
