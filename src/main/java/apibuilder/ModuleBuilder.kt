package apibuilder

/** ModuleBuilder under the name its importers use. */
typealias ModuleBuilder = networkapi.ModuleBuilder
