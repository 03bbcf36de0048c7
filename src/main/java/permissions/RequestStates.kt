package permissions

import location.FragmentModuleScope

/**
 * Whether a location permission request that returned without prompting holds a permission (fine
 * or coarse); false means the prompt is no longer shown, so only the settings can grant it.
 */
val FragmentModuleScope.isActive: Boolean get() = fineGranted || coarseGranted
