package tokens

/** PelmeTorCoordinator under the name its first-commit importers use. */
typealias TravelTokenConfig = app.callbacks.PelmeTorCoordinator
