package merging

/** DefinitionFactory (kind 13: the arrivals panel's data kept to the chosen routes) under the name the arrivals view model uses. */
typealias IndexedMerger = app.activation.DefinitionFactory
