package permissions

/** LinkRepository under the name its first-commit importers use. */
typealias LocationPermissionHelper = links.LinkRepository
