/*
 * Carries a chosen product, its variant, the requested quantity and a basket that may be null;
 * BasketMapper and BasketResultConsumer each treat a null basket as a separate case.
 */
package checkout

import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel

data class BasketContainer(
        val product: ProductModel,
        val variant: ProductVariantModel,
        val basket: BasketModel?,
        val quantity: Int
)
