package agencies

/** The operator list's error mapper (an OperatorListEventHandler) under the name the purchase scope uses. */
typealias OperatorListAdapter = app.agencies2.OperatorListAdapter
