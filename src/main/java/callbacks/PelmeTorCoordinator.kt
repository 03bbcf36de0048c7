package callbacks

/** PelmeTorCoordinator under the name its first-commit importers use. */
typealias PelmeTorCoordinator = app.callbacks.PelmeTorCoordinator
