package callbacks

/** The travel-token flow's coordinator as the token type list receives it (app.callbacks.PelmeTorCoordinator). */
typealias PelmeTorRepository = app.callbacks.PelmeTorCoordinator
