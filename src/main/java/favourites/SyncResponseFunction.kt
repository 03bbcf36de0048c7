package favourites

/** The first fetch's response step: the server's stops and places saved before its list is stored. */
typealias SyncResponseFunction = SetStoredFromMemFunction
