package operators

/** The operator list's coordinator, as the All tab is handed it (AllOperatorListFragmentFactory). */
typealias OperatorListDataSource = operatorlist.OperatorListCoordinator
