package travel.nornerio.app.navigation

/** NornerioPelmeTorCoordinator under the name its first-commit importers use. */
typealias NornerioPelmeTorCoordinator = travel.ticketless.app.navigation.NornerioPelmeTorCoordinator
