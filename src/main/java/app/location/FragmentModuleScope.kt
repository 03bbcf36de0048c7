package app.location

/** The location permission result (fine/coarse granted) under the name the map screen's handler uses. */
typealias FragmentModuleScope = location.FragmentModuleScope
