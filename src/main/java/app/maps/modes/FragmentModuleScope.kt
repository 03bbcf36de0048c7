package app.maps.modes

/** The location permissions held when a map asks for the user's location (location.FragmentModuleScope). */
typealias FragmentModuleScope = location.FragmentModuleScope
