package app.rx

/** MappingFunction under the name its first-commit importers use. */
typealias MappingFunction = app.mapping.MappingFunction
