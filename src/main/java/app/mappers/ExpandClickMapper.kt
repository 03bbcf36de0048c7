package app.mappers

import app.product.navigation.ProductViewHolder
import co.zenbevo.android.lib.models_common.products.ProductModel
import io.reactivex.rxjava3.functions.Function

/**
 * A product row's description expand click (kind 15) as the product the row shows when the click
 * arrives: the holder's product is read then, not when the row was built.
 */
class ExpandClickMapper(val kind: Int, val holder: Any) : Function<Any, ProductModel> {
    override fun apply(click: Any): ProductModel = when (kind) {
        15 -> (holder as ProductViewHolder).product!!
        else -> throw IllegalStateException("ExpandClickMapper kind $kind is not used by the app")
    }
}
