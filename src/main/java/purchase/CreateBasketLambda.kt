/*
 * Given an optional UserToken, asks the purchase service to create a basket holding exactly one
 * item built from the captured product, variant, quantity, start time and options.
 */
package purchase

import app.account.model.UserToken
import app.util2.ListUtils

import co.zenbevo.android.lib.purchase_api.impl.PurchaseManager
import co.zenbevo.android.lib.purchase_api.model.request.CreateBasketRequestItemModel
import co.zenbevo.android.lib.purchase_api.model.request.CreateBasketRequestModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import io.reactivex.rxjava3.core.Single

internal class CreateBasketLambda (private val service: PurchaseManager, private val productId: String, private val variantId: String, private val quantity: Int, private val validFrom: java.time.ZonedDateTime?, private val firstOption: String?, private val secondOption: String?) : Function1<Any?, Single<BasketModel>> {
    /**
     * A null token or null access token sends an empty string instead of failing the call; the
     * item's last field is always null.
     */
    override fun invoke(p1: Any?) = service.purchaseService.createBasket((p1 as UserToken?)?.token?.accessToken ?: "", CreateBasketRequestModel(ListUtils.listOf(CreateBasketRequestItemModel(this@CreateBasketLambda.productId, variantId, quantity, validFrom, firstOption, secondOption, null))))
}
