package app.rx

/** MappingFunction under the name its importers use. */
typealias MappingFunction = app.mapping.MappingFunction
