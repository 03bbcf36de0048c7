package analyticsparams

/** The analytics events' parameter blocks (events.EventParams, one kind per event) under the name the map's event handler uses. */
typealias EventParamsBuilder = events.EventParams
