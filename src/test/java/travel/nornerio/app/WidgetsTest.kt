package travel.nornerio.app

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.dispatch8.refreshPendingIntent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider

/** The home-screen widgets as a launcher places them, with a signed-in rider. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : AppProcess() {

    @Test
    fun theFavouritesWidgetShowsASignedInRidersSavedStopAndItsRefreshItsArrivals() {
        val email = "widget@example.org"
        val app = RuntimeEnvironment.getApplication()
        // The stand-in at midday (its clock only): the timetables run 05:00 to midnight.
        middayBackend(app)
        createAccount(email)
        // Station saved on the rider's other device (the sign-in's sync brings it), then Harbour from its info panel, as a rider saves it.
        saveOnAnotherDevice(email, "S03" to "Station")
        frames()
        saveStopFromItsPanel(email)
        // The widget placed: the provider draws the first saved stop, its name in the row that opens it on the travel tab.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(FavouritesWidgetProvider::class.java, R.layout.nornerio_favourites_widget_base)
        fun stop() = widgets.getViewFor(id).findViewById<TextView>(R.id.stop)?.text?.toString()
        idleUntil(10) { stop() == "Station (C)" }
        assertEquals("Station (C)", stop())
        // Its refresh (the broadcast carries the widget's id): the stop's arrivals are fetched anew, loading meanwhile.
        host.DeviceClockWork.follow(app)
        app.refreshPendingIntent(id).send()
        // A frame's time (a redraw the panel has asked for holds the broadcast back until its frame).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(android.view.View.VISIBLE, widgets.getViewFor(id).findViewById<android.view.View>(R.id.secondary_status)?.visibility)
        // The widget's worker (its work after 750 ms) fetches them: its list shows the stand-in's next call at the stop.
        fun next(stop: String) = org.json.JSONObject(call("/stops/$stop/arrivals", null)).getJSONArray("arrivals").getJSONObject(0).getString("destination")
        fun destinations() = widgets.getViewFor(id).findViewById<android.widget.ListView>(R.id.arrivals)?.let { list ->
            (0 until (list.adapter?.count ?: 0)).mapNotNull { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.destinationTextView)?.text?.toString() }
        }.orEmpty()
        idleUntil(10) { destinations().isNotEmpty() }
        assertEquals(next("S03"), destinations().first())
        // The next stop, within the refresh interval of that fetch: loading, then its own arrivals fetched and listed.
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.next_stop)!!.performClick()
        fun loading() = widgets.getViewFor(id).findViewById<android.view.View>(R.id.secondary_status)?.visibility == android.view.View.VISIBLE
        idleUntil(10) { stop() == "Harbour (A)" && !loading() && destinations().isNotEmpty() }
        assertEquals(false, loading())
        assertEquals(next("S01"), destinations().first())
        // Its refresh control, tapped beside the listed arrivals: loading, the stop's arrivals fetched anew.
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.refresh)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(true, loading())
        idleUntil(10) { !loading() && destinations().isNotEmpty() }
        // The worker waits its refresh interval before it asks for the next refresh: it ends with the process.
        androidx.work.WorkManager.getInstance(app).cancelAllWork()
    }

    @Test
    fun theTicketsWidgetShowsTheLastViewedTicket() {
        val email = "lastused@example.org"
        createAccount(email)
        buy(email, "NBUS-DAY", "NBUS-DAY-ADULT")
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val http = java.net.URL("http://127.0.0.1:8080/tickets").openConnection() as java.net.HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        val ticket = org.json.JSONObject(http.inputStream.use { it.readBytes().decodeToString() }).getJSONArray("items").getJSONObject(0).getString("ticketId")
        call("/tickets/$ticket/activate", "{}", token)
        frames()
        signIn(email)
        // The ticket viewed on its screen (the rider allows location, as its onboarding asks), it is the last used one.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = launch(travel.nornerio.app.activities.ticket.TicketActivity::class.java, Intent(app, travel.nornerio.app.activities.ticket.TicketActivity::class.java).putExtra("SELECTED_TICKET_ID", ticket)).setup().get()
        idleUntil(10) { "Proceed" in shown(screen.window.decorView) }
        generateSequence<android.view.View>(shownTexts(screen.window.decorView).first { it.text.toString() == "Proceed" }) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        idleUntil(10) { "Valid until" in shown(screen.window.decorView) }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(travel.nornerio.app.widget.tickets.TicketsWidgetProvider::class.java, R.layout.widget_tickets)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Day ticket", widgets.getViewFor(id).findViewById<TextView>(R.id.ticketTitle)?.text?.toString())
    }
}
