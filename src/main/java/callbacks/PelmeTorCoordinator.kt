package callbacks

/** PelmeTorCoordinator under the name its importers use. */
typealias PelmeTorCoordinator = app.callbacks.PelmeTorCoordinator
