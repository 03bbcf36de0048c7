package app.favourites

import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import travel.nornerio.app.AppProcess
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity

/** The map's selection reaches its handler (MapFragmentHandler kind 3): a chosen stop takes the map's menu away. */
@RunWith(RobolectricTestRunner::class)
class MapSelectionTest : AppProcess() {

    @Test
    fun aStopChosenOnTheMapTakesTheMenuAway() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
        val map = main.mapViewModel
        idleUntil(10) { map.areaStopsLiveData.value.orEmpty().isNotEmpty() }
        val menu = main.findViewById<View>(R.id.composeView)!!
        assertEquals(1f, menu.alpha)
        map.selectStop(map.areaStopsLiveData.value!!.first())
        idleUntil(10) { menu.alpha == 0f }
        assertEquals(0f, menu.alpha)
    }
}
