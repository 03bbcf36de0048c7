package productlist

/** The product list's filter chips (FilterChipBinder) under the name its importers use. */
typealias ProductFilterChipAdapter = app.product.navigation.FilterChipBinder
