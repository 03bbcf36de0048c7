package app.products

import app.support.getProductOperatorIcon
import co.zenbevo.android.lib.models_common.products.ProductModel

/** The address of the product's operator icon (its "operatorIcon" link), or null when it has none. */
val ProductModel.operatorIcon: String?
    get() = getProductOperatorIcon()
