package requests

import android.content.Context
import co.zenbevo.android.lib.models_common.products.ProductModel

/** A request to buy [product] in the variant [selectionId], made in [context]. */
data class PurchaseRequest(val context: Context, val product: ProductModel, val selectionId: String)
