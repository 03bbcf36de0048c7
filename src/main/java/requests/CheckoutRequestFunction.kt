package requests

import app.account.model.UserToken
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import purchase.PurchaseService

/**
 * Kind 29 submits [argument] (a CheckoutRequestModel) for checkout with the user's bearer token,
 * giving the Single of the checkout response.
 */
class CheckoutRequestFunction(
    private val service: PurchaseService,
    private val kind: Int,
    private val argument: Any?,
) : (UserToken) -> Any {

    override fun invoke(token: UserToken): Any = when (kind) {
        29 -> service.purchaseRepository.submitCheckout(token.token.getBearerHeader(), argument as CheckoutRequestModel)
        else -> throw IllegalStateException("CheckoutRequestFunction kind $kind")
    }
}
