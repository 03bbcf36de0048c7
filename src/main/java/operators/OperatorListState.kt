package operators

/** The operator list's UI state (app.agencies2.OperatorListModel: loading, loaded, error or empty). */
typealias OperatorListState = app.agencies2.OperatorListModel
