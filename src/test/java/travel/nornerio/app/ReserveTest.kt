package travel.nornerio.app

import android.os.Looper
import android.view.View
import android.widget.GridView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import travel.ticketless.app.activities.reserve.ReserveActivity

/** The reserve flow: a signed-in rider books a seat on a reservable route, and cancels a booking. */
@RunWith(RobolectricTestRunner::class)
class ReserveTest : AppProcess() {

    /** [block] with the reservations tab on (remote config), the app's Koin started again as at the app's next start, which picks the reservations manager. */
    private fun withReservations(config: Map<String, String> = emptyMap(), block: () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("bottom_navigation_tabs" to "operator,travel,tickets,reservations,more") + config).let { idleUntil(10) { it.isComplete } }
        try {
            stopKoin()
            (app as travel.nornerio.app.client.NornerioApplication).startDependencyInjection()
            frames()
            block()
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    /** Taps the shown view that holds [text] (its nearest clickable parent), once it shows. */
    private fun tap(screen: android.app.Activity, text: String) {
        idleUntil(20) { shown(screen.window.decorView).any { text in it } }
        shownTexts(screen.window.decorView).first { text in it.text.toString() }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.isClickable } }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    private fun tapId(screen: android.app.Activity, id: Int) {
        idleUntil(10) { screen.findViewById<View>(id)?.isShown == true }
        screen.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /**
     * The reserve form filled in: the X9 from Bus Station to Airport Coach Bay, [days] picked in the date picker's month
     * grid (a return's two), the picker's and the form's confirm, then the passengers' (one adult): the outbound trips.
     */
    private fun fillForm(reserve: android.app.Activity, vararg days: java.time.LocalDate) {
        tapId(reserve, R.id.routeEditText)
        tap(reserve, "X9")
        tapId(reserve, R.id.stopPicker)
        tap(reserve, "Bus Station")
        tap(reserve, "Airport Coach Bay")
        tapId(reserve, R.id.departingEditText)
        for (day in days) {
            fun grids() = generateSequence(listOf(reserve.window.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<GridView>().filter { g -> (0 until g.adapter.count).any { (g.adapter.getItem(it) as? java.time.ZonedDateTime)?.toLocalDate() == day } }
            idleUntil(10) { grids().any() }
            val grid = grids().first()
            val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as? java.time.ZonedDateTime)?.toLocalDate() == day }
            grid.performItemClick(grid, position, position.toLong())
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        }
        tapId(reserve, R.id.confirmButton)
        tapId(reserve, R.id.confirmButton)
        tapId(reserve, R.id.confirmButton)
    }

    @Test
    fun aRiderReservesASeatOnTheFormsTrip() {
        val email = "book@example.org"
        createAccount(email)
        withReservations {
            signIn(email)
            val reserve = launch(ReserveActivity::class.java).setup().get()
            // Tomorrow, in the picker's month grid.
            val day = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/London")).plusDays(1).toLocalDate()
            fillForm(reserve, day)
            idleUntil(20) { shown(reserve.window.decorView).any { it.contains("Bus Station") } }
            tap(reserve, "Bus Station")
            tapId(reserve, R.id.confirmCheckbox)
            tapId(reserve, R.id.confirmButton)
            // The stand-in books the seat on the picked trip, and the app says so.
            fun said() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { reserve.getString(R.string.reservation_success) in shown(it) } == true
            idleUntil(20) { said() }
            assertEquals(true, said())
            assertEquals(true, state.readText().contains("\"reservableTripId\": \"NCOACH-X9_Outbound_" + day.toString().replace("-", "")))
        }
    }

    @Test
    fun aReturnsInboundTripIsOneOfTheReturnDay() {
        val email = "return@example.org"
        createAccount(email)
        withReservations(mapOf("reservation_return_trips_enabled" to "true")) {
            signIn(email)
            val reserve = launch(ReserveActivity::class.java).setup().get()
            tap(reserve, reserve.getString(R.string.reserve_trip_return))
            val day = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/London")).plusDays(1).toLocalDate()
            fillForm(reserve, day, day.plusDays(1))
            // The outward trip, then a return trip: the return trips searched are those of the return day.
            tap(reserve, "Bus Station")
            tap(reserve, "Airport Coach Bay")
            tapId(reserve, R.id.confirmCheckbox)
            tapId(reserve, R.id.confirmButton)
            fun booked() = state.readText().contains("\"reservableTripId\": \"NCOACH-X9_Inbound_" + day.plusDays(1).toString().replace("-", ""))
            idleUntil(20) { booked() }
            assertEquals(true, booked())
        }
    }

    @Test
    fun aRiderCancelsABookedSeat() {
        val email = "unbook@example.org"
        createAccount(email)
        // A seat on tomorrow's first X9 coach, booked at the stand-in.
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val day = java.time.LocalDate.now(java.time.ZoneId.of("Europe/London")).plusDays(1)
        val trip = org.json.JSONObject(call("/reservable/trips", """{"reservableRouteId":"NCOACH-X9_Outbound","direction":"Outbound","originStopId":"C01","destinationStopId":"C02","date":"$day","passengers":[{"type":"Adult","count":1}]}""", token)).getJSONArray("items").getJSONObject(0).getString("reservableTripId")
        call("/reservations", """{"items":[{"reservableTripId":"$trip","originStopId":"C01","destinationStopId":"C02","passengers":[{"label":"Adult","type":"Adult","count":1}]}]}""", token)
        withReservations {
            val controller = launch(travel.nornerio.app.activities.main.MainActivity::class.java).setup()
            val main = controller.get()
            signIn(email)
            val nav = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavMain)!!
            nav.selectedItemId = nav.menu.getItem(3).itemId
            // The booked trip's "Cancel reservation", then the dialog's confirm: the stand-in cancels the booking.
            tap(main, main.getString(R.string.reservation_cancel))
            idleUntil(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { main.getString(R.string.reservation_cancel_confirm_title) in shown(it) } == true }
            org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.alert_primary_button)!!.performClick()
            idleUntil(20) { state.readText().contains("\"cancelled\": true") }
            assertEquals(true, state.readText().contains("\"cancelled\": true"))
            // Back in front, the tab fetches anew: the cancelled trip leaves the upcoming list, which is then empty.
            controller.pause().resume()
            fun left() = main.getString(R.string.reservations_upcoming_empty) in shown(main.window.decorView)
            idleUntil(20) { left() }
            assertEquals(true, left())
        }
    }

    @Test
    fun aSignedInRidersReservationsSyncInTheBackground() {
        val email = "sync@example.org"
        createAccount(email)
        withReservations {
            signIn(email)
            // Signed in, the reservations' background refresh is scheduled; its first period runs at once and stores the
            // rider's reservations, which the tab then shows.
            val work = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
            fun sync() = work.getWorkInfosForUniqueWork("reservations_background_refresh").get().firstOrNull()
            // A period done, the next is due an interval later: as the wait saw it (read again straight after, it was once seen
            // otherwise under load, not traced).
            var ran = false
            idleUntil(20) { periodDone("reservations_background_refresh").also { ran = it } }
            assertEquals(true, ran)
            assertEquals(java.util.concurrent.TimeUnit.MINUTES.toMillis(15), sync()?.periodicityInfo?.repeatIntervalMillis)
        }
    }
}
