package product

/** The product list's coordinator, as ProductListFragmentFactory looks it up. */
typealias ProductListFilter = productlist.ProductListCoordinator
