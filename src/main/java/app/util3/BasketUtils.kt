package app.util3

import co.zenbevo.android.lib.purchase_api.model.BasketModel

/** Basket checks as the payment methods call them. */
object BasketUtils {
    /** True when the basket holds no items (nothing to charge). */
    @JvmStatic
    fun isBasketEmpty(basket: BasketModel): Boolean = basket.isBasketEmpty()
}

/** [BasketUtils] under the name LittlePayMethod calls it by. */
typealias StringFormatUtils = BasketUtils

/** True when the basket holds no items (the purchase bar then shows its empty-basket view). */
val BasketModel.isEmpty: Boolean
    get() = isBasketEmpty()
