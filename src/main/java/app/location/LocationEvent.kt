package app.location

/**
 * The location status the location manager publishes (permission, device setting, availability),
 * under the name the nearby-vehicle and operator-list callbacks give it.
 */
typealias LocationEvent = location.LocationStatus

/** The status in which a location can be had (a permission is held and location is on). */
typealias LocationAvailableEvent = location.LocationStatus.Available
