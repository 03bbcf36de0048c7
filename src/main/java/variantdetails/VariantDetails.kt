package variantdetails

import co.zenbevo.android.lib.models_common.products.ProductVariantModel

/** How a ticket's code is shown: standard, or the alternate display of manually activated tickets. */
enum class CodeDisplayMode { STANDARD, ALTERNATE }

/** The variant a presenter shows. */
class StoredVariant(val variant: Variant) {
    class Variant(val id: String, val product: ProductVariantModel)
}

/** Presents a variant's activation. */
open class VariantActivationPresenter(val storedVariant: StoredVariant)

/** Presents a variant's product. */
open class VariantProductPresenter(val storedProduct: Any)
