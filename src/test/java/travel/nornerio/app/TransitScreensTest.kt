package travel.nornerio.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.main.MainActivity

/** The main screen, its map, the stop's info panel, the trip's stop calls and the vehicles, as a rider reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransitScreensTest : AppProcess() {

    /** Every view of [activity]'s window and of its dialogs' windows. */
    private fun screen(activity: FragmentActivity): List<android.view.View> =
        listOf(activity.window.decorView) + generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun texts(activity: FragmentActivity) = screen(activity).flatMap { shown(it) }

    /** The map's markers away from every stop of the stand-in: its vehicles, placed between its stops by the timetable. */
    private fun vehicleMarkers(): List<String> {
        val stops = org.json.JSONObject(java.io.File("../stubs/server/data/stops.json").readText()).getJSONArray("stops")
            .let { list -> (0 until list.length()).map { "${list.getJSONObject(it).getDouble("latitude")},${list.getJSONObject(it).getDouble("longitude")}" } }
        return standins.maps.StandInMap.shown().filter { it.startsWith("marker") && it.substringAfter(" at ") !in stops }
    }

    /** Live vehicles on, as an operator's remote config turns them on, with the stand-in at midday; [test] on the main screen's map. */
    private fun withVehicles(test: (MainActivity) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("dvd_vehicle_display_enabled" to "true", "vehicle_details_enabled" to "true", "dvd_provider" to "ZenbeVo")).let { idleUntil(10) { it.isComplete } }
        try {
            middayBackend(app)
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
            test(main)
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun theWelcomeDialogShowsItsMessageAndTheMainScreenClosesOnBack() {
        frames()
        val controller = launch(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil(10) { texts(main).any { it.startsWith("Welcome to Nornerio") } }
        assertTrue(texts(main).any { it.startsWith("Welcome to Nornerio") })
        screen(main).firstNotNullOf { it.findViewById<android.view.View>(R.id.buttonDone) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(false, texts(main).any { it.startsWith("Welcome to Nornerio") })
        // Back on the main screen ends it (its activity-scoped deep-link handler is made with it, so its end finds it).
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        controller.pause().stop().destroy()
        assertTrue(main.isDestroyed)
    }

    @Test
    fun theOperatorTabListsTheOperatorsContacts() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        idleUntil(60) { "buses@localhost" in shown(main.window.decorView) }
        // Each contact row (the operator's presences at the stand-in) with its kind.
        assertTrue("buses@localhost" in shown(main.window.decorView))
        assertTrue("0100 000 0001" in shown(main.window.decorView))
        assertTrue("Customer services" in shown(main.window.decorView))
        // Dragged up by a finger (the header collapses) and scrolled to its end, the list's last row, the phone, stands clear of the bars: a tap on its middle dials it.
        fun row(text: String) = shownTexts(main.window.decorView).first { it.text.toString() == text }
        host.Drag.along(main.window.decorView, { host.Drag.bounds(row("Fares")) }, { host.Drag.bounds(row("City buses")) })
        main.findViewById<android.view.View>(R.id.layoutAgency)!!.let { it.scrollBy(0, it.height) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val phone = host.Drag.bounds(row("0100 000 0001"))
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, phone.centerX(), phone.centerY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("tel:0100 000 0001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data.toString())
    }

    @Test
    fun theStopsPanelShowsItsArrivalsAndDisruptionsAndAnUnknownStopSaysSo() {
        frames()
        val panel = launch(InfoPanelActivity::class.java, Intent().putExtra("stop_id", "S01")).setup().get()
        idleUntil(20) { "Route 1 delays" in texts(panel) }
        // The most severe disruption that touches the stop or its routes heads its arrivals.
        assertTrue("Route 1 delays" in texts(panel))
        assertTrue("Harbour" in texts(panel))
        // The header's Close ends the panel's screen.
        fun close(activity: FragmentActivity) = screen(activity).firstNotNullOf { root -> shownTexts(root).firstOrNull { it.text.toString() == "Close" } }.performClick()
        close(panel)
        idleUntil(5) { panel.isFinishing }
        assertTrue(panel.isFinishing)
        val unknown = launch(InfoPanelActivity::class.java, Intent().putExtra("stop_id", "ZZZ99")).setup().get()
        val message = RuntimeEnvironment.getApplication().getString(R.string.info_panel_load_error)
        idleUntil(20) { message in texts(unknown) }
        // The message stays (the lookup's progress, shown only when it takes over 100 ms, does not follow it), and its Close ends the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(message in texts(unknown))
        close(unknown)
        idleUntil(5) { unknown.isFinishing }
        assertTrue(unknown.isFinishing)
    }

    @Test
    fun theMapShowsTheTimetablesVehiclesOnceTheOperatorTurnsThemOn() {
        // Live vehicles are off in the code's defaults; an operator's remote config turns them on and names its source.
        // The stand-in at midday (its clock only), Koin anew on the config, when a route 1 bus is between Market Square and Station, in the map's first view.
        withVehicles {
            idleUntil(30) { vehicleMarkers().isNotEmpty() }
            assertTrue(vehicleMarkers().isNotEmpty())
        }
    }

    @Test
    fun aVehicleMarkerTappedOpensItsWindowWhoseTapOpensTheVehiclesDetails() = withVehicles { main ->
        idleUntil(30) { vehicleMarkers().isNotEmpty() }
        // The map opens the vehicle's window (the vehicles layer's view of it), a tap on which selects it.
        assertTrue(standins.maps.StandInMap.tap(vehicleMarkers().first().substringAfter(" at ")))
        idleUntil(5) { standins.maps.StandInMap.shown().any { it.startsWith("info window") } }
        assertTrue(standins.maps.StandInMap.tapInfoWindow())
        fun details() = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().any { it is travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment && it.isVisible }
        idleUntil(20) { details() }
        assertTrue(details())
    }

    @Test
    fun aStopMarkerTappedOnTheMapOpensTheStopsPanel() {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("live_monitoring_enabled" to "true")).let { idleUntil(10) { it.isComplete } }
        try {
            middayBackend(app)
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
            // Station's marker (S03 of the stand-in's stops), in the map's first view.
            idleUntil(30) { "marker \"null\" at 55.952,-3.189" in standins.maps.StandInMap.shown() }
            assertTrue(standins.maps.StandInMap.tap("55.952,-3.189"))
            // Its name over its rows, the live arrivals connected once they are listed.
            fun header() = listOf(R.id.text_stop_name, R.id.button_grouping).map { main.findViewById<android.widget.TextView>(it)?.text?.toString() }
            idleUntil(20) { "Old Town" in texts(main) }
            assertEquals(listOf("Station", main.getString(R.string.live_connected)), header())
            val panel = main.supportFragmentManager.fragments.flatMap { generateSequence(listOf(it)) { level -> level.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }.flatten() }
                .filterIsInstance<travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelFragment>().first()
            idleUntil(10) { panel.currentState() == travel.ticketless.app.ui.panel.BottomPanelFragment.State.HalfExpanded }
            // As a rider reaches its rows: the list dragged by a finger on its shown part to its end, where its last row shows
            // above the alert card, and a tap on that row's middle through the window opens its menu.
            val list = panel.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
            fun shownPart(view: android.view.View) = android.graphics.Rect().also { assertTrue("$view on the screen", view.getGlobalVisibleRect(it)) }
            repeat(5) { if (list.canScrollVertically(1)) host.Drag.along(main.window.decorView, { android.graphics.RectF(shownPart(list)) }, { host.Drag.bounds(main.findViewById<android.view.View>(R.id.text_stop_name)!!) }) }
            val last = shownPart((0 until list.childCount).map(list::getChildAt).last { it.findViewById<android.view.View>(R.id.subtitle_text_view) != null })
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, last.exactCenterX(), last.exactCenterY(), 0))
            fun watchItem() = android.view.WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { window -> shownTexts(window).firstOrNull { it.text.toString() == "Watch" } }
            idleUntil(10) { watchItem() != null }
            // Its Watch (a row of the popup's list) follows the arrival, and the panel stays on the screen, half-expanded.
            val watch = watchItem()!!
            val menu = generateSequence(watch as android.view.View) { it.parent as? android.view.View }.filterIsInstance<android.widget.AdapterView<*>>().first()
            menu.performItemClick(watch, menu.getPositionForView(watch), 0L)
            idleUntil(10) { travel.ticketless.app.ui.panel.BottomPanelFragment.stateOf(panel.behavior!!.state) != null }
            assertEquals(travel.ticketless.app.ui.panel.BottomPanelFragment.State.HalfExpanded, panel.currentState())
            // The header's Close, once the panel is open, hides it with the selection, and the arrivals' next (empty) rows leave it hidden.
            shownTexts(panel.requireView()).first { it.text.toString() == "Close" }.performClick()
            idleUntil(10) { panel.currentState() == travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden }
            idleUntil(3) { panel.currentState() != travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden }
            assertEquals(travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden, panel.currentState())
            // A second stop (Station Tram Stop, T02): its own name over its own rows, connected.
            assertTrue(standins.maps.StandInMap.tap("55.9525,-3.19"))
            idleUntil(20) { "Airport" in texts(main) }
            assertEquals(listOf("Station Tram Stop", main.getString(R.string.live_connected)), header())
            // Back hides it as Close does, and the arrivals' update for the cleared stop leaves it hidden.
            idleUntil(10) { panel.currentState() == travel.ticketless.app.ui.panel.BottomPanelFragment.State.HalfExpanded }
            main.onBackPressedDispatcher.onBackPressed()
            idleUntil(10) { panel.currentState() == travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden }
            idleUntil(3) { panel.currentState() != travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden }
            assertEquals(travel.ticketless.app.ui.panel.BottomPanelFragment.State.Hidden, panel.currentState())
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun mapSettingsStopKindsOffLeaveTheirStopsOffTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // The sheet's per-kind rows, as an operator's remote config offers them.
        host.RemoteConfigValues.activate(app, mapOf("travel_panel_show_mode_filters" to "true", "travel_panel_mode_filters" to "bus,tram")).let { idleUntil(10) { it.isComplete } }
        try {
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
            fun markers() = standins.maps.StandInMap.shown().filter { it.startsWith("marker") }
            val station = "marker \"null\" at 55.952,-3.189"
            val tramStop = "marker \"null\" at 55.9525,-3.19"
            // Station (a bus stop) and Station Tram Stop on the map, and the map menu's button composed.
            idleUntil(30) { markers().containsAll(listOf(station, tramStop)) && composeNode(main.window.decorView, "Map settings") != null }
            tapCompose(main.window.decorView, "Map settings")
            // A kind's row's checkbox, ticked as it first shows (no kind hidden yet), as a rider ticks it.
            fun tick(row: String) {
                screen(main).firstNotNullOf { composeNode(it, row) }.children
                    .last { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
            }
            idleUntil(5) { screen(main).any { composeNode(it, "Show Tram") != null } }
            assertTrue(screen(main).any { composeNode(it, "Show Tram")?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On })
            // Tram off: the tram stop's marker goes, the bus stop's stays; on again, it is back.
            tick("Show Tram")
            idleUntil(10) { tramStop !in markers() }
            assertEquals(listOf(false, true), listOf(tramStop in markers(), station in markers()))
            tick("Show Tram")
            idleUntil(10) { tramStop in markers() }
            // Bus off: the bus stop's marker goes, the tram stop's stays.
            tick("Show Bus")
            idleUntil(10) { station !in markers() }
            assertEquals(listOf(true, false), listOf(tramStop in markers(), station in markers()))
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun anArrivalWatchedFromItsRowIsFollowedInANotification() {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("live_monitoring_enabled" to "true")).let { idleUntil(10) { it.isComplete } }
        try {
            middayBackend(app)
            frames()
            val panel = launch(InfoPanelActivity::class.java, Intent().putExtra("stop_id", "S01")).setup().get()
            fun text(root: android.view.View, text: String) = shownTexts(root).firstOrNull { it.text.toString() == text }
            fun row() = screen(panel).firstNotNullOfOrNull { window -> window.findViewById<android.view.View>(R.id.subtitle_text_view)?.takeIf { it.isShown } }
            idleUntil(20) { row() != null }
            // The first arrival row's menu, and its "Watch", a row of the popup's list.
            generateSequence(row()!!) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
            fun watchItem() = android.view.WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { text(it, "Watch") }
            idleUntil(10) { watchItem() != null }
            val watch = watchItem()!!
            val list = generateSequence(watch as android.view.View) { it.parent as? android.view.View }.filterIsInstance<android.widget.AdapterView<*>>().first()
            list.performItemClick(watch, list.getPositionForView(watch), 0L)
            // A frame's time: a pending redraw holds posted work back until its frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The live monitoring service, handed its start as Android hands it on, posts the arrival's notification.
            val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService::class.java.name }
            org.robolectric.Robolectric.buildService(travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService::class.java, start).create().startCommand(0, 1)
            fun followed() = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
                .any { it.channelId == "live_arrivals_channel_id" && it.extras.getCharSequence(android.app.Notification.EXTRA_SUB_TEXT) != null }
            idleUntil(20) { followed() }
            assertTrue(followed())
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun aTripsStopCallsShowTheCallsOfItsTripFromTheBackend() {
        frames()
        // The trip of the stop's next arrival, as its row's "Stops on this trip" hands it on.
        val arrival = org.json.JSONObject(call("/stops/S01/arrivals", null)).getJSONArray("arrivals").getJSONObject(0)
        val payload = travel.ticketless.app.activities.stopCalls.StopCallsContract.Payload(arrival.getString("token"),
            arrival.getString("routeName"), null, null, arrival.getString("destination"), "S01", false, null, "V1")
        val calls = launch(travel.nornerio.app.activities.stopCalls.StopCallsActivity::class.java,
            Intent().putExtra("key_stop_calls_payload", payload)).setup().get()
        // The trip's calls replace the progress bar once its route is drawn.
        fun rows() = calls.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.childCount ?: 0
        idleUntil(20) { rows() > 1 && "Harbour" in texts(calls) }
        assertTrue(rows() > 1 && "Harbour" in texts(calls))
        assertEquals(android.view.View.VISIBLE, calls.findViewById<android.view.View>(R.id.stopCallsComponentGroup)!!.visibility)
        // For a trip token that names no stop, the payload's stop (S01, Harbour), not its vehicle, is
        // the selected one once the rider pans the map: its dot drawn larger.
        val plain = launch(travel.nornerio.app.activities.stopCalls.StopCallsActivity::class.java,
            Intent().putExtra("key_stop_calls_payload", payload.copy(token = payload.token.substringBefore(':')))).setup().get()
        idleUntil(20) { "Harbour" in texts(plain) }
        (plain.supportFragmentManager.findFragmentById(R.id.map_fragment) as com.google.android.gms.maps.SupportMapFragment)
            .getMapAsync { it.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.scrollBy(10f, 0f)) }
        fun harbourIcon() = standins.maps.StandInMap.shown().let { it.getOrNull(it.indexOfFirst { line -> line.startsWith("marker \"Harbour\"") } + 1) }
        idleUntil(5) { harbourIcon() == "  its icon 32x32 px" }
        assertEquals("  its icon 32x32 px", harbourIcon())
    }

    @Test
    fun aBodsFeedsVehicleJourneyKeepsEachFieldItsOwn() {
        // A SIRI-VM vehicle as the BODS feed (and the stand-in's /bods/datafeed) writes it, read as the app's XML converter reads it.
        val xml = "<Siri><ServiceDelivery><VehicleMonitoringDelivery><VehicleActivity><RecordedAtTime>2026-12-22T12:00:00Z</RecordedAtTime>" +
            "<MonitoredVehicleJourney><LineRef>1</LineRef><PublishedLineName>1X</PublishedLineName><OperatorRef>NOR</OperatorRef>" +
            "<DestinationName>Station</DestinationName><VehicleLocation><Longitude>1.15</Longitude><Latitude>52.05</Latitude></VehicleLocation>" +
            "<Bearing>90</Bearing><Occupancy>full</Occupancy><VehicleRef>T7</VehicleRef></MonitoredVehicleJourney></VehicleActivity>" +
            "</VehicleMonitoringDelivery></ServiceDelivery></Siri>"
        val siri = com.tickaroo.tikxml.TikXml.Builder().exceptionOnUnreadXml(false).build()
            .read(okio.Buffer().writeUtf8(xml), co.zenbevo.android.lib.dvd.bods.model.Siri::class.java)
        val journey = siri.serviceDelivery!!.vehicleMonitoringDelivery!!.vehicleActivity!!.single().monitoredVehicleJourney!!
        assertEquals(listOf("1", "1X", "NOR", "Station", "T7", "full"),
            listOf(journey.lineRef, journey.publishedLineName, journey.operatorRef, journey.destinationName, journey.vehicleRef, journey.occupancy))
    }
}
