package tags

/** The error view button's tag when the list is empty: the operator list refreshes at once. */
typealias EmptyTag = operatorrefresh.ImmediateRefresh
