package apibuilder

/** ModuleBuilder under the name its first-commit importers use. */
typealias ModuleBuilder = networkapi.ModuleBuilder
