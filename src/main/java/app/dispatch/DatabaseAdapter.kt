package app.dispatch

/** The merged insertion adapter under the name DispatchHolder's Room holder uses. */
typealias DatabaseAdapter = EntityAdapter
