package contract

/** The operator list screen, the host of the nearby and all-operators pages. */
interface OperatorListContract
