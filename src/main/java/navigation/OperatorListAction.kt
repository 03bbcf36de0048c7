package navigation

/** The disruptions screen's navigator under the name the ticketless disruptions module uses. */
typealias OperatorListAction = DisruptionsNavigator
