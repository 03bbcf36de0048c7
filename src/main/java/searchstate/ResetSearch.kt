package searchstate

/** The search screen's action that clears the search back to its idle state (DispatchAction kind 14 pushes it). */
data object ResetSearch
