package app.journeys

import android.os.Looper
import app.journey.results.ItemsState
import app.journey.results.ErrorState
import app.journey.results.JourneyResultItem
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestNode
import co.zenbevo.android.lib.location.LocationModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.journey.nodelist.LanveNoViewModel
import app.journey.filters.JourneyFiltersViewModel
import app.journey.filters.ModeFiltersEvent
import app.journey.nodelist.LanveNoViewModel2
import co.zenbevo.android.lib.location.GPSLocationModel
import java.time.ZonedDateTime
import org.koin.androidx.viewmodel.ext.android.getViewModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import com.google.android.material.bottomnavigation.BottomNavigationView
import travel.nornerio.app.AppProcess
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.ticketless.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract

/** The journey planner: it opens from the map menu's plan button and plans between the ends picked in its panel, and its repository plans through the journey planning API. */
@RunWith(RobolectricTestRunner::class)
class JourneyPlannerTest : AppProcess() {

    private lateinit var screen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The main screen as the start shows it: the first start's welcome done, then the Travel tab, whose map the planner opens over. */
    private fun travelTab(): MainActivity {
        frames()
        screen = launch(MainActivity::class.java).setup()
        val main = screen.get()
        idleUntil(10) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonDone) != null }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.buttonDone)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.findViewById<View>(R.id.travel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return main
    }

    private fun MainActivity.shownPanel() = generateSequence(supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().filterIsInstance<LanveNoPanelContentFragment>().singleOrNull()

    private fun MainActivity.panel() = shownPanel()!!

    /** The end's picker ([picker]) once shown: [query] typed, the found [row] tapped. */
    private fun MainActivity.pick(picker: Int, query: String, row: String) {
        // The picker shown (the one left may still stand in the panel while it goes, and the panel itself may still be coming).
        fun picker() = panel().navHostFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        idleUntil(10) { shownPanel()?.navHostFragment?.let { it.navController.currentDestination?.id == picker && it.childFragmentManager.fragments.size == 1 } == true }
        // Typed once the picker has opened, as the start's wait lets it (typed sooner, the text was gone from its field).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        picker().findViewById<EditText>(R.id.editText)!!.setText(query)
        // The found row as a rider sees it: on the screen, not below the panel's edge.
        fun onScreen() = shownTexts(picker()).firstOrNull { it.text.toString() == row && it.getGlobalVisibleRect(android.graphics.Rect()) }
        idleUntil(30) { onScreen() != null }
        tap(checkNotNull(onScreen()) { "$row not on the screen: ${shown(picker())}" })
    }

    private fun tap(text: View) = generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The panel's results list, once it shows rows. */
    private fun MainActivity.results(): View {
        idleUntil(30) { panel().requireView().findViewById<View>(R.id.listResults)?.let { shown(it) }.orEmpty().isNotEmpty() }
        return panel().requireView().findViewById(R.id.listResults)!!
    }

    /** On the start's screen (on Robolectric's smaller default one the panel's results list has no room for its rows). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun thePlanActionPlansBetweenTheStopsPickedInThePanelOpensAJourneysDetailsAndBackClosesIt() {
        val main = travelTab()
        // The map menu's "Plan a journey" (MapMenuContent, its plan action MapPanelAction kind 4).
        tapCompose(main.window.decorView, "Plan a journey")
        // Each end's picker in turn (the destination first): a typed stop, picked from the found ones.
        main.pick(R.id.destSelectBottomFragment, "Zoo", "Zoo (J)")
        main.pick(R.id.originSelectBottomFragment, "Old", "Old Town (G)")
        // The panel's results: the stand-in's journeys, route 7 taking 24 minutes from Old Town to Zoo.
        assertTrue(shown(main.results()).toString(), "24 min" in shown(main.results()))
        // Planned again to leave at 9:40 the next day: route 7 leaves at 9:45 and arrives at 10:09, times of two widths.
        tap(shownTexts(main.panel().requireView()).first { it.text.toString() == "Leave now" })
        fun picker() = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment>().singleOrNull()
        idleUntil(10) { picker()?.view != null }
        picker()!!.requireView().findViewById<View>(R.id.buttonDayNext)!!.performClick()
        picker()!!.updateTimePicker(java.time.LocalTime.of(9, 40))
        val planner = main.getViewModel<LanveNoViewModel>() as LanveNoViewModel2
        val before = planner.nodeLiveData.value
        picker()!!.requireView().findViewById<View>(R.id.buttonSet)!!.performClick()
        idleUntil(30) { planner.nodeLiveData.value !== before && planner.nodeLiveData.value is ItemsState }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // A journey tapped: its details in the panel, its legs drawn on the planner's map.
        tap(shownTexts(main.results()).first { it.text.toString() == "24 min" })
        idleUntil(10) { main.panel().navHostFragment?.navController?.currentDestination?.id == R.id.journeyDetailsFragment }
        assertEquals(R.id.journeyDetailsFragment, main.panel().navHostFragment!!.navController.currentDestination!!.id)
        // Its details: the disruption on its way heads them, and a row with its arrival time and end stop ends them.
        fun details() = main.panel().navHostFragment!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }.singleOrNull()
        idleUntil(10) { (details()?.childCount ?: 0) > 0 }
        val details = details()!!
        assertEquals(shown(details).toString(), "Route 7 diverted at Park Gate", details.layoutManager!!.findViewByPosition(0)?.let { shown(it).firstOrNull() })
        // That row and the leg's own disruptions row each open the disruptions list with the disruption.
        fun listed() = opened(main).get().window.decorView.let { list -> idleUntil(10) { composeNode(list, "Route 7 diverted at Park Gate") != null }; composeNode(list, "Route 7 diverted at Park Gate") }
        tap(shownTexts(details.layoutManager!!.findViewByPosition(0)!!).first())
        assertTrue(listed() != null)
        main.panel().requireView().findViewById<View>(R.id.journey_transit_disruptions)!!.performClick()
        assertTrue(listed() != null)
        // The leg's stops, as its stops button opens them: the three between its ends.
        val legTime = main.panel().requireView().findViewById<View>(R.id.journey_transit_time)!!
        main.panel().requireView().findViewById<View>(R.id.journey_transit_stops_button)!!.performClick()
        assertEquals(listOf("Market Square", "Station", "Park Gate"), shown(main.panel().requireView().findViewById(R.id.journey_transit_stops)!!))
        details.scrollToPosition(details.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val endRow = details.layoutManager!!.findViewByPosition(details.adapter!!.itemCount - 1)!!
        val end = shown(endRow)
        assertTrue(end.toString(), end.size >= 2 && Regex("\\d{1,2}:\\d{2}\\D*").matches(end[0]) && end[1] == "Zoo")
        // Its times share one width, so the route line beside them runs straight.
        assertEquals("${(legTime as android.widget.TextView).text} and ${end[0]}", legTime.width, endRow.findViewById<View>(R.id.journey_destination_time)!!.width)
        idleUntil(10) { standins.maps.StandInMap.shown().any { it.startsWith("polyline") } }
        assertTrue(standins.maps.StandInMap.shown().toString(), standins.maps.StandInMap.shown().any { it.startsWith("polyline") })
        // Back, from the journey's details, closes the planner: the map is shown again, also once the app has left the front and come back.
        screen.pause().stop().restart().resume()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil(10) { main.shownPanel() == null }
        assertEquals(null, main.shownPanel())
    }

    /** A stop tapped on the map: its panel's Directions opens the planner with the stop as the destination, and it plans to it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aMapStopsDirectionsPlansToTheStop() {
        val main = travelTab()
        // Station's marker (S03 of the stand-in's stops), in the map's first view.
        idleUntil(30) { "marker \"null\" at 55.952,-3.189" in standins.maps.StandInMap.shown() }
        assertTrue(standins.maps.StandInMap.tap("55.952,-3.189"))
        // The panel opened: settled half-expanded with the stop's arrivals, its disruption heading them ("Directions" stands in the hidden
        // panel from the start; tapped while the panel rose, the arrivals' update, which asks it half-expanded again, undid the tap).
        val stopPanel = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelFragment>().first()
        idleUntil(20) { "Route 1 delays" in shown(main.window.decorView) && stopPanel.currentState() == travel.ticketless.app.ui.panel.BottomPanelFragment.State.HalfExpanded }
        // Tapped once the panel has opened, as a rider reads it first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        tap(shownTexts(main.window.decorView).first { it.text.toString() == "Directions" })
        // Only the origin is left to pick.
        main.pick(R.id.originSelectBottomFragment, "Harb", "Harbour (A)")
        assertTrue(shown(main.results()).toString(), "9 min" in shown(main.results()))
    }

    /** The time picked in the results' time picker (the next day, leaving at the time it shows) is the time the stand-in plans from. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTimePickedIsTheTimeTheJourneysArePlannedFrom() {
        val main = travelTab()
        tapCompose(main.window.decorView, "Plan a journey")
        main.pick(R.id.destSelectBottomFragment, "Harb", "Harbour (A)")
        main.pick(R.id.originSelectBottomFragment, "Stat", "Station (C)")
        main.results()
        tap(shownTexts(main.panel().requireView()).first { it.text.toString() == "Leave now" })
        fun picker() = generateSequence(main.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment>().singleOrNull()
        idleUntil(10) { picker()?.view != null }
        picker()!!.requireView().findViewById<View>(R.id.buttonDayNext)!!.performClick()
        val picked = picker()!!.getJourneyTime() as JourneyResultsContract.JourneyTime.LeaveAt
        val planner = main.getViewModel<LanveNoViewModel>() as LanveNoViewModel2
        val before = planner.nodeLiveData.value
        picker()!!.requireView().findViewById<View>(R.id.buttonSet)!!.performClick()
        idleUntil(30) { planner.nodeLiveData.value !== before && planner.nodeLiveData.value is ItemsState }
        val first = (planner.nodeLiveData.value as ItemsState).items.filterIsInstance<JourneyResultItem>().first().model
        assertTrue("${first.departureTime} for $picked", !first.departureTime.withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime().isBefore(picked.localDateTime))
    }

    @Test
    fun thePlannerShowsTheJourneysBetweenTheChosenEndsAndLeavesOutAModeSwitchedOff() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.navigator.openLanveNo(null, null, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val planner = main.getViewModel<LanveNoViewModel>() as LanveNoViewModel2
        // Ends picked by position (as "current location" would be): beside Harbour and beside Station.
        fun at(latitude: Double, longitude: Double) =
            SelectNodeContract.NodeModel.CurrentLocation(GPSLocationModel(latitude, longitude, ZonedDateTime.now(), 5.0, 0.0, 0.0))
        planner.setOrigin(at(55.9761, -3.1721))
        planner.setDestination(at(55.9521, -3.1891))
        val deadline = System.currentTimeMillis() + 20_000
        while (planner.nodeLiveData.value !is ItemsState && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val results = planner.nodeLiveData.value
        assertTrue("results: $results", results is ItemsState)
        assertTrue((results as ItemsState).items.any { it is JourneyResultItem })
        // Bus switched off in the mode filters (their sheet's toggle and Done): the planner plans again without buses, and only buses join these ends.
        val filters = main.getViewModel<JourneyFiltersViewModel>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        filters.onEvent(ModeFiltersEvent.FilterToggled(filters.filters.value!!.first { it.id == "bus" }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        filters.onEvent(ModeFiltersEvent.Done)
        idleUntil(20) { planner.nodeLiveData.value is ErrorState }
        val replanned = planner.nodeLiveData.value
        assertTrue("results: $replanned", replanned is ErrorState)
        assertEquals(R.string.journey_no_route_title, app.journey.nodelist.LanveNoErrorMapper().map((replanned as ErrorState).throwable)?.titleRes)
    }

    @Test
    fun theRepositoryPlansBetweenTwoStops() {
        val results = searchBetween(
            AlvaRioRequestNode("stop:S01", "Harbour", LocationModel(55.976, -3.172)),
            AlvaRioRequestNode("stop:S03", "Station", LocationModel(55.952, -3.189))
        )
        assertTrue("results: $results", results is ItemsState)
        val journeys = (results as ItemsState).items.filterIsInstance<JourneyResultItem>()
        assertTrue(journeys.isNotEmpty())
        // Route 1 takes 9 minutes from Harbour to Station.
        assertEquals(9L, Duration.between(journeys.first().model.departureTime, journeys.first().model.arrivalTime).toMinutes())
    }

    @Test
    fun endsWithNoJourneyBetweenThemGetThePlannersNoRouteMessage() {
        // No line or change joins the Station tram stop to Old Town: the stand-in answers NoPossibleRoute.
        val results = searchBetween(
            AlvaRioRequestNode("stop:T02", "Station Tram Stop", LocationModel(55.9525, -3.19)),
            AlvaRioRequestNode("stop:S07", "Old Town", LocationModel(55.95, -3.175))
        )
        assertTrue("results: $results", results is ErrorState)
        assertEquals(R.string.journey_no_route_title, app.journey.nodelist.LanveNoErrorMapper().map((results as ErrorState).throwable)?.titleRes)
    }

    /** The app's own journey repository (as the started app's Koin serves it) asked for journeys between two ends, from now. */
    private fun searchBetween(origin: AlvaRioRequestNode, destination: AlvaRioRequestNode): Any? {
        launch(MainActivity::class.java).setup()
        return GlobalContext.get().get<JourneyRepository>().searchJourneys(origin, destination, emptyList<String>(), null, -1).blockingGet()
    }

    @Test
    fun aLegWithAnEmptyRouteColourTakesTheDefaultColour() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(context.getColor(2131100498), app.util3.ColorUtils.legColor(context, "", true))
    }
}
