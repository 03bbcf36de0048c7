package travel.nornerio.app.navigation

/** NornerioPelmeTorCoordinator under the name its first-commit importers use. */
internal typealias NornerioPelmeTorCoordinator = travel.ticketless.app.navigation.NornerioPelmeTorCoordinator
