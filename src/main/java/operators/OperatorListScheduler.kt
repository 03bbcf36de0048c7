package operators

/** The operator list's coordinator, as the Nearby tab is handed it (NearbyOperatorListFragmentFactory). */
typealias OperatorListScheduler = operatorlist.OperatorListCoordinator
