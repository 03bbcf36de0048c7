/*
 * Walks the More tab under Robolectric from the main screen to one library's licence page. Each
 * screen a tap starts is taken up with opened, and idleUntil polls until content that loads after
 * launch is present before the next tap or assertion.
 */
package travel.nornerio.app

import android.widget.ListView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import travel.nornerio.app.activities.main.MainActivity

/** The open-source licences screen of the More tab: the libraries the app ships, and each one's licence. */
@RunWith(RobolectricTestRunner::class)
class LicencesTest : AppProcess() {

    @Test
    fun theLicencesScreenListsTheAppsLibrariesAndShowsALicence() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.account
        idleUntil(10) { composeNode(main.window.decorView, "Open source licences") != null }
        tapCompose(main.window.decorView, "Open source licences")
        val licences = opened(main).get()
        assertEquals("Open source licences", licences.title)
        val list = licences.findViewById<ListView>(R.id.license_list)!!
        // The adapter fills after the screen opens, so its count is polled before any row is read.
        idleUntil(10) { list.adapter.count > 0 }
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertTrue(names.toString(), names.containsAll(listOf("Koin", "Retrofit", "RxJava")))
        // The index is never -1 here, as the assertion above already required Koin among the
        // names.
        list.performItemClick(null, names.indexOf("Koin"), 0)
        val licence = opened(licences).get()
        assertEquals("Koin", licence.title)
        // Passes when any shown text contains the licence address, not only on an exact match.
        assertTrue(shown(licence.window.decorView).toString(), shown(licence.window.decorView).any { "apache.org/licenses/LICENSE-2.0" in it })
    }
}
