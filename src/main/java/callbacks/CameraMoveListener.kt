package callbacks

import android.view.View
import app.config4.AppClientConfig
import com.google.android.gms.maps.GoogleMap
import tasks.DispatchRunnable
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import util.fadeIn

/**
 * The journey planner map's camera-move listener over its [fragment] and map ([factory]): the compass
 * button turns against the camera bearing; facing exactly north it is hidden 500 ms later, otherwise it
 * is faded in from gone (MapCallbackStub's camera-move kind does the same for it).
 */
class CameraMoveListener(val fragment: Any, val factory: Any) : GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() {
        val fragment = fragment as LanveNoMapFragment
        val map = factory as GoogleMap
        if (fragment.view == null) return
        val bearing = map.cameraPosition.bearing
        fragment.binding.fabJpCompass.rotation = -bearing
        fragment.handler.removeCallbacksAndMessages(null)
        if (bearing == 0.0f) {
            (fragment.appConfig as AppClientConfig).settings()
            fragment.handler.postDelayed(DispatchRunnable(22, fragment), 500L)
        } else if (fragment.binding.fabJpCompass.visibility == View.GONE) {
            fadeIn(fragment.binding.fabJpCompass, 200L)
        }
    }
}
