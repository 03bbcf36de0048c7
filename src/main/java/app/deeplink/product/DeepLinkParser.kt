package app.deeplink.product

import co.zenbevo.android.lib.models_common.products.ProductModel

/**
 * What a deep link opens on the main screen's host: a product's purchase screen (with an optional
 * variant and coupon code) or a stop's information. DeepLinkHandler calls it as its navigator.
 */
interface DeepLinkParser {
    fun openProduct(agencyId: String?, product: ProductModel?, variantId: String?, coupon: String?)

    fun openStopInfo(primaryCode: String)
}

/** The deep-link navigator under the name DeepLinkHandler's constructor gives it. */
typealias DeepLinkNavigator = DeepLinkParser
