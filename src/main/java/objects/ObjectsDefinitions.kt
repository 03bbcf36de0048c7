package objects

/** ObjectsModuleDefinition under the name its first-commit importers use. */
typealias ObjectsDefinitions = app.di4.ObjectsModuleDefinition
