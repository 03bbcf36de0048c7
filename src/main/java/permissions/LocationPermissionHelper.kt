package permissions

/** LinkRepository under the name its importers use. */
typealias LocationPermissionHelper = links.LinkRepository
