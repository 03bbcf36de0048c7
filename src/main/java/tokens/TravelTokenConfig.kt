package tokens

/** PelmeTorCoordinator under the name its importers use. */
typealias TravelTokenConfig = app.callbacks.PelmeTorCoordinator
