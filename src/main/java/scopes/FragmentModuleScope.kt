package scopes

/** FragmentModuleScope (the location permissions held when a request returns without prompting) under the name its importers use. */
typealias FragmentModuleScope = location.FragmentModuleScope
