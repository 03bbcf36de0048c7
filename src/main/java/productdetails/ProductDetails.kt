package productdetails

import co.zenbevo.android.lib.models_common.products.ProductTagModel

/** Orders product categories by name with [comparator]; kind 0 is the only order. */
class NameComparator(private val comparator: Comparator<in String>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = comparator.compare(nameOf(a), nameOf(b))

    private fun nameOf(value: Any?): String = (value as? ProductTagModel)?.name ?: value.toString()
}

/** The product details screen's presenter: the product it shows. */
open class ProductDetailsPresenter(val storedProduct: Any)
