package activation

/** The product-variants list's callbacks under the name the purchase scope resolves them by for the variants screen. */
typealias ProductVariantsRoute = app.activation.ProductListCallbacks
