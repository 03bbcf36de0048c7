package operatorlist

/** The operator list view model's mappings (app.agencies2.OperatorListFilter), as the operator list screen uses them. */
internal typealias OperatorListTransform = app.agencies2.OperatorListFilter
