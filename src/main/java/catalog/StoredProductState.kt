package catalog

/** A product row (its holder, which keeps the bound product), under the name its first-commit importer uses. */
typealias StoredProductState = app.product.navigation.ProductViewHolder
