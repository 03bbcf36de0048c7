package productlist

/** The product list's view model, as the product list fragment holds it. */
typealias ViewModelBase = app.product.navigation.ProductListViewModel
