package app.product.navigation

/** A product row of the product list (a product and whether its description is expanded). */
typealias ProductViewHolderItem = Product
