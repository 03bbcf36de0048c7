/*
 * Wraps one product as the list's header entry, passing 0 to ActivationItem.
 */
package app.activation

import co.zenbevo.android.lib.models_common.products.ProductModel

internal data class HeaderItem(val product: ProductModel) :
    ActivationItem(0) {

    override fun toString() = "Header(product=$product)"
}
