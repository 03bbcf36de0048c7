/*
 * Pairs a product with one of its variants as an immutable value.
 */
package wallet

import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel

data class BuyAgainItem(val product: ProductModel, val variant: ProductVariantModel)
