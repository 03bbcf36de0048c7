package agencies

/** The operator list's coordinator (moves on to an operator's products), as the operator list factories look it up. */
typealias OperatorListArgs = operatorlist.OperatorListCoordinator
