package products

/**
 * The products state after a fetched list was stored: the list to show is the one the store now
 * holds (ProductListMapper.toProductList reads it from there).
 */
object ProductsLoaded
