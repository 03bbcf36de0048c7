package activation

/** The product-variants list adapter (price and restriction formatting, item dispatch) under the name the purchase scope registers. */
internal typealias ProductVariantsController = app.activation.ProductListAdapter
