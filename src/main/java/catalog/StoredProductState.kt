package catalog

/** A product row, whose product DispatchTask kind 24 reads when the row's buy button is clicked. */
typealias StoredProductState = app.product.navigation.ProductViewHolder
