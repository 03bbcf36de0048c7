package app.journey.nodelist

import app.maps.modes.FragmentModuleScope
import app.util2.ResultValidator
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.activities.main.travel.map.MapFragment

/**
 * caseId 0 expects a LanveNoMapFragment as input, and any other value expects a
 * MapFragment. Either way, location is shown only when every requested permission is granted.
 */
class PermissionLambda(
        private val permissions: FragmentModuleScope,
        private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                val fragment = input as LanveNoMapFragment
                when (ResultValidator.allGranted(permissions)) {
                    true -> fragment.showUserLocation()
                    false -> fragment.onLocationPermissionDenied()
                }
            }
            else -> {
                val fragment = input as MapFragment
                when (ResultValidator.allGranted(permissions)) {
                    true -> fragment.showUserLocation()
                    false -> fragment.onLocationPermissionDenied()
                }
            }
        }
    }
}
