package app.scope

/** FragmentModuleScope (the location permissions held) under the name its importers use. */
typealias FragmentModuleScope = location.FragmentModuleScope
