package travel.nornerio.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import travel.nornerio.app.activities.main.MainActivity

/** The search screen's pages, as the map's search button opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : AppProcess() {

    private fun open(main: MainActivity) {
        main.showSearch(true)
        idleUntil(20) { main.searchFragment?.isResumed == true }
    }

    @Test
    fun aPickedStopIsListedOnTheRecentPageWhenTheSearchOpensAgain() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        open(main)
        fun recent() = shown(main.searchFragment!!.requireView().findViewById<android.view.View>(R.id.list)!!)
        val empty = main.getString(R.string.search_history_empty)
        idleUntil(10) { empty in shown(main.searchFragment!!.requireView()) }
        assertTrue(empty in shown(main.searchFragment!!.requireView()))
        main.searchFragment!!.binding.searchView.editTextSearch.setText("Harb")
        idleUntil(30) { "Harbour (A)" in shown(main.searchFragment!!.requireView()) }
        generateSequence<android.view.View>(shownTexts(main.searchFragment!!.requireView()).first { it.text.toString() == "Harbour (A)" }) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        // Closed (as back closes it) and opened again: the Recent page lists the picked stop.
        main.showSearch(false)
        idleUntil(10) { main.searchFragment == null }
        open(main)
        idleUntil(20) { recent().any { it.startsWith("Harbour") } }
        assertEquals(listOf("Harbour (A)"), recent().filter { it.startsWith("Harbour") }.distinct())
    }

    @Test
    fun theVehiclesPageListsTheStandInsVehiclesNearTheUser() {
        // As the start's config: actions, active before the app's holders are made (Koin started anew on them).
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("nearby_vehicles_always_enabled" to "true", "dvd_provider" to "ZenbeVo")).let { idleUntil(10) { it.isComplete } }
        // The stand-in at midday (its clock only), Koin anew on the config: the timetables' vehicles run 05:00 to midnight.
        try {
            middayBackend(app)
            // The user allowed location; the device's fix is in the city centre, as the start's host gives it.
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            val locations = org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            locations.setLocationEnabled(true)
            for (provider in listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)) {
                locations.setProviderEnabled(provider, true)
                locations.simulateLocation(android.location.Location(provider).apply { latitude = 55.9533; longitude = -3.1883; accuracy = 10f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
            }
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            open(main)
            generateSequence<android.view.View>(shownTexts(main.searchFragment!!.requireView()).first { it.text.toString() == "Vehicles" }) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
            fun vehicles() = main.searchFragment!!.requireView().findViewById<android.view.View>(R.id.recyclerVehicles)?.let { shown(it) }.orEmpty()
            idleUntil(30) { vehicles().isNotEmpty() }
            // The rows are the vehicles the stand-in runs now: their routes.
            val running = org.json.JSONObject(call("/vehiclepositions?minLatitude=-90&maxLatitude=90&minLongitude=-180&maxLongitude=180", null)).getJSONArray("items")
                .let { items -> (0 until items.length()).map { items.getJSONObject(it).getString("routeName") } }
            assertTrue(vehicles().toString(), vehicles().any { it in running })
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
            backend?.stop()
            backend = server.Backend.start("127.0.0.1", 8080, java.io.File("../stubs/server/data"), state)
        }
    }
}
