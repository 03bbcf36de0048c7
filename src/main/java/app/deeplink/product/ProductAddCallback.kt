/*
 * Final success step of the "prod" deep link: unwraps the Optional to a nullable ProductModel,
 * opens it through the handler's navigator with the link's agency, variant and coupon, then
 * resumes the suspended handleUri with true.
 */
package app.deeplink.product

import co.zenbevo.android.lib.models_common.products.ProductModel
import java.util.Optional
import kotlin.coroutines.Continuation

class ProductAddCallback(val handler: DeepLinkHandler, val agencyId: String?, val variantId: String?, val coupon: String?, val continuation: Continuation<Boolean>): Function1<Optional<ProductModel>, Unit> {
    override fun invoke(p0: Optional<ProductModel>) {
        val navigator = handler.navigator
        val productModel = p0.orElse(null)
        navigator.openProduct(agencyId, productModel, variantId, coupon = coupon)
        continuation.resumeWith(Result.success(true))
    }
}
