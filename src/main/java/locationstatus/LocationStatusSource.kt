package locationstatus

/** LocationStatusSource under the name its first-commit importers use. */
typealias LocationStatusSource = location.LocationStatusSource
