package location

/**
 * The location permissions already held when a location request is made: fine and/or coarse
 * (requestLocationPermission returns it instead of launching the system prompt).
 */
data class FragmentModuleScope(val fineGranted: Boolean, val coarseGranted: Boolean)
