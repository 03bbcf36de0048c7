package objects

/** ObjectsModuleDefinition under the name its importers use. */
typealias ObjectsDefinitions = app.di4.ObjectsModuleDefinition
