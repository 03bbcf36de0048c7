package travel.nornerio.app.navigation

/** NornerioPelmeTorCoordinator under the name its importers use. */
internal typealias NornerioPelmeTorCoordinator = travel.ticketless.app.navigation.NornerioPelmeTorCoordinator
