package tags

/** The error view button's tag after an error: the operator list refreshes after the configured delay. */
typealias RetryTag = operatorrefresh.DelayedRefresh
