package viewmodels

/** The purchase flow's shared view model as the operator list screen holds it: the product list's, which takes the chosen operator. */
typealias ViewModelBase = app.product.navigation.ProductListViewModel
