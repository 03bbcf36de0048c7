package productvariants

/** The product-variants list's callbacks (app.activation.ProductListCallbacks) under the name the variants screen takes them by. */
typealias VariantsListener = app.activation.ProductListCallbacks
