package locationstatus

/** LocationStatusSource under the name its importers use. */
typealias LocationStatusSource = location.LocationStatusSource
