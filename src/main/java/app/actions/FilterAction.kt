package app.actions

import android.view.View
import com.google.android.gms.maps.GoogleMap
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment

/**
 * A camera-move listener of the journey planner's map, chosen by [kind]. The app names one kind:
 * 21, which the planner map's setup (app.journey.nodelist.LanveNoLambda case 8) registers on the
 * map with the fragment and the map. It keeps the compass button showing while the map is turned
 * away from north; once the map points north again (the button's tap turns it back, LanveNoLambda
 * case 2) the button hides.
 */
class FilterAction(
    private val owner: Any?,
    private val kind: Int,
    private val target: Any?,
) : GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        when (kind) {
            21 -> {
                val fragment = owner as LanveNoMapFragment
                val map = target as GoogleMap
                fragment.binding.fabJpCompass.visibility =
                    if (map.cameraPosition.bearing != 0f) View.VISIBLE else View.GONE
            }
            // No other kind is created by the app's code.
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
