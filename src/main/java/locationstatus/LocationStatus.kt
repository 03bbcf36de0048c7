package locationstatus

/** LocationStatus under the name its first-commit importers use. */
typealias LocationStatus = location.LocationStatus
