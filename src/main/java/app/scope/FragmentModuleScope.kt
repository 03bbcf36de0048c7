package app.scope

/** FragmentModuleScope (the location permissions held) under the name its first-commit importers use. */
typealias FragmentModuleScope = location.FragmentModuleScope
