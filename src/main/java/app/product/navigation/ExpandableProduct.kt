package app.product.navigation

/** A product with its expanded flag, under the name SwitchLambda2 kind 28 builds it by. */
typealias ExpandableProduct = Product
