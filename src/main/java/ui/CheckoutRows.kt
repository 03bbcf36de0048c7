package ui

import android.content.Context
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import org.koin.core.context.GlobalContext
import travel.nornerio.app.R
import v4.DialogManager

/**
 * Whether a ticket of [variant] needs a booking reference on the checkout (the variant carries a
 * "reference" capability, as the multiple-purchase row's carries "multiplePurchase").
 */
fun requiresReference(variant: ProductVariantModel): Boolean = variant.capabilities.any { it.key == "reference" }

/** Confirms that the coupon was taken off the basket: a one-button success dialog. */
fun showCouponRemoved(dialogManager: DialogManager) {
    val context = GlobalContext.get().get<Context>()
    dialogManager.show(
        DialogKind.Success(
            "dialog:coupon_removed",
            context.getString(R.string.checkout_coupon_removed),
            DialogAction(DialogResponse.Button1, context.getString(R.string.checkout_discount_coupon_remove_failed_button)),
            false
        )
    )
}
