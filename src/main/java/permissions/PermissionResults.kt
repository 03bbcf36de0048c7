package permissions

import location.FragmentModuleScope

/** The location request's result in the call form the ticket onboarding's steps use. */
object PermissionResults {
    /** Whether the request that returned without prompting holds a location permission (fine or coarse). */
    fun isGranted(result: FragmentModuleScope): Boolean = result.isActive
}
