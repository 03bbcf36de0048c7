package purchase

/** The purchase flow's shared view model as the operator list tabs hold it: the product list's, which takes the chosen operator. */
typealias ViewModelBase = app.product.navigation.ProductListViewModel
