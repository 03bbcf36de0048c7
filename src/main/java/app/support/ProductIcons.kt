package app.support

import co.zenbevo.android.lib.models_common.products.ProductModel

/** [ProductModel.getProductOperatorIcon] in the plain call form its callers use: the product's operator icon link, or null. */
@JvmName("productOperatorIcon")
fun getProductOperatorIcon(product: ProductModel): String? = product.getProductOperatorIcon()
