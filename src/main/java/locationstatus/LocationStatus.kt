package locationstatus

/** LocationStatus under the name its importers use. */
typealias LocationStatus = location.LocationStatus
