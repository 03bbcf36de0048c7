package productvariants

/** The product-variants list adapter under the name the variants screen casts it to. */
internal typealias ProductVariantsAdapter = app.activation.ProductListAdapter
