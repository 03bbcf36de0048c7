package app.util2

import location.FragmentModuleScope

/** Reads the outcome of a location permission request. */
object ResultValidator {
    /** Whether every location permission asked for (fine and coarse) was granted. */
    @JvmStatic
    fun allGranted(permissions: FragmentModuleScope): Boolean = permissions.fineGranted && permissions.coarseGranted
}
