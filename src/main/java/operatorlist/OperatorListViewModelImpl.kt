package operatorlist

/** The operator list's view model under the name the operator list screen casts it to. */
typealias OperatorListViewModelImpl = app.agencies2.OperatorListViewModel
