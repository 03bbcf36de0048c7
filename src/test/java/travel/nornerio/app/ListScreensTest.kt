package travel.nornerio.app

import android.os.Looper
import android.widget.EditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import travel.nornerio.app.activities.main.MainActivity
import travel.ticketless.app.activities.favouriteStopList.FavouriteStopListActivity

/** The app's list screens as a rider uses them: alerts, disruptions, operators, saved stops. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest : AppProcess() {

    @Test
    fun anAlertHiddenOnTheAlertsScreenComesBackWithRestore() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        idleUntil(20) { composeNode(main.window.decorView, "Route 7 diversion") != null }
        tapCompose(main.window.decorView, "Route 7 diversion")
        val alerts = opened(main).get().window.decorView
        idleUntil(10) { composeNode(alerts, "Welcome") != null }
        // The first row's swipe-revealed "Hide" hides the diversion; the header counts it and its button restores it.
        tapCompose(alerts, "Hide")
        idleUntil(10) { composeNode(alerts, "1 hidden alert") != null }
        assertEquals(null, composeNode(alerts, "Route 7 diversion"))
        tapCompose(alerts, "Restore hidden alerts")
        idleUntil(10) { composeNode(alerts, "Route 7 diversion") != null }
        assertEquals(null, composeNode(alerts, "1 hidden alert"))
    }

    @Test
    fun aDisruptionHiddenFromAStopsListComesBackWithRestore() {
        frames()
        val panel = launch(travel.nornerio.app.activities.infoPanel.InfoPanelActivity::class.java, android.content.Intent().putExtra("stop_id", "S01")).setup().get()
        // The panel's arrivals sit in its dialog's window; the disruption row opens the disruptions list.
        fun row() = (listOf(panel.window.decorView) + generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
            .firstNotNullOfOrNull { shownTexts(it).firstOrNull { t -> t.text == "Route 1 delays" } }
        idleUntil(20) { row() != null }
        tap(row()!!)
        val list = opened(panel).get().window.decorView
        idleUntil(10) { composeNode(list, "Route 1 delays") != null }
        // The first row's "Hide" hides the delays; the header counts them and its button restores them.
        tapCompose(list, "Hide")
        idleUntil(10) { composeNode(list, "1 line disruption") != null }
        assertEquals(null, composeNode(list, "Route 1 delays"))
        tapCompose(list, "Restore hidden disruptions")
        idleUntil(10) { composeNode(list, "Route 1 delays") != null }
        assertEquals(null, composeNode(list, "1 line disruption"))
    }

    @Test
    fun theOperatorsTabSearchesItsListAndOpensAnOperator() {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("bottom_navigation_tabs" to "operators,travel,tickets,more")).let { idleUntil(10) { it.isComplete } }
        try {
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            idleUntil(30) { "Nornerio Buses" in shown(main.window.decorView) }
            tap(shownTexts(main.window.decorView).first { it.text == "Search" })
            val query = main.findViewById<EditText>(R.id.search_field)!!
            query.setText("Tram")
            idleUntil(10) { "Nornerio Buses" !in shown(main.window.decorView) }
            assertEquals(true, "Nornerio Trams" in shown(main.window.decorView))
            query.setText("Ferry")
            idleUntil(10) { "Nornerio Trams" !in shown(main.window.decorView) }
            assertEquals(true, "No results" in shown(main.window.decorView))
            query.setText("")
            idleUntil(10) { "Nornerio Buses" in shown(main.window.decorView) }
            // A row's "Info" opens that operator's screen (not the home operator's), with its description.
            val trams = shownTexts(main.window.decorView).first { it.text == "Nornerio Trams" }.parent as android.view.ViewGroup
            tap(trams.findViewById<android.view.View>(R.id.positive_button)!!)
            val info = opened(main).get()
            idleUntil(20) { "The tram line from the harbour to the airport." in shown(info.window.decorView) }
            assertEquals(true, "The tram line from the harbour to the airport." in shown(info.window.decorView))
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun aStopSavedOnAnotherDeviceIsListedAfterTheFavouritesSync() {
        val email = "synced@example.org"
        createAccount(email)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        host.DeviceClockWork.follow(main)
        idleUntil(5) { false }
        // The rider's other device saves Zoo (a bus stop), then Airport (a tram stop), both off the map; the periodic favourites sync (scheduled on sign-in)
        // runs again a day on after each, and the saved list then lists each, described as its kind of stop.
        val (bus, tram) = main.getString(R.string.data_stop_bus) to main.getString(R.string.data_stop_tram)
        for ((stops, rows) in listOf(arrayOf("S09" to "Zoo") to listOf("$bus J, Zoo"), arrayOf("S09" to "Zoo", "T04" to "Airport") to listOf("$bus J, Zoo", "$tram, Airport"))) {
            saveOnAnotherDevice(email, *stops)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(24 * 60 + 1))
            idleUntil(5) { false }
            val saved = launch(FavouriteStopListActivity::class.java).setup().get()
            fun described() = saved.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerFavourites)!!.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).contentDescription?.toString()?.substringBefore(";") } }
            idleUntil(20) { described().size == rows.size }
            assertEquals(rows, described())
        }
    }

    @Test
    fun aFavouriteDeletedOnManageFavouritesIsDeletedAtTheStandIn() {
        val email = "manage@example.org"
        // The management's first row's delete, then Save.
        val (_, manage) = manageFavourites(email, "S01" to "Harbour", "S03" to "Station")
        idleUntil(10) { manage.findViewById<android.view.View>(R.id.image_delete)?.isShown == true }
        tap(manage.findViewById(R.id.image_delete)!!)
        idleUntil(2) { false }
        manage.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_add, 0)
        fun deleted() = favouritesAtTheStandIn(email).filter { it.optBoolean("deleted") }.map { it.getString("itemId") }
        idleUntil(20) { deleted().isNotEmpty() }
        assertEquals(true, manage.isFinishing)
        assertEquals(listOf("S01"), deleted())
    }

    @Test
    fun aFavouriteMovedAndRenamedOnManageFavouritesIsSavedAtTheStandInAndListed() {
        val email = "rename@example.org"
        val (saved, manage) = manageFavourites(email, "S01" to "Harbour", "S02" to "Market Square", "S03" to "Station")
        val rows = manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // The list settled in [order]: the adapter's last list applied and laid out, no row animating.
        fun settled(vararg order: String) = (rows.adapter as app.manage.favourites.FavouritesAdapter).currentList.map { it.item.favourite.name } == order.toList() &&
            !rows.hasPendingAdapterUpdates() && !rows.isLayoutRequested && rows.itemAnimator?.isRunning != true && shadowOf(Looper.getMainLooper()).isIdle
        idleUntil(10) { settled("Harbour", "Market Square", "Station") }
        // Station dragged by its handle above Market Square, then above Harbour, each on the list as the last drag left it; then Market Square's field typed into (focused, as a tap gives it).
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        for ((above, order) in listOf(1 to arrayOf("Harbour", "Station", "Market Square"), 0 to arrayOf("Station", "Harbour", "Market Square"))) {
            host.Drag.along(manage.window.decorView, { host.Drag.bounds(row(above + 1).findViewById(R.id.image_drag)) }, { host.Drag.bounds(row(above)) })
            idleUntil(10) { settled(*order) }
        }
        row(2).findViewById<EditText>(R.id.text_field)!!.apply { requestFocus(); setText("Home stop") }
        // The typed name reaches the list (after the field's debounce) before Save.
        idleUntil(10) { settled("Station", "Harbour", "Home stop") }
        manage.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_add, 0)
        fun savedNames() = favouritesAtTheStandIn(email).sortedBy { it.getInt("order") }.map { it.getString("name") }
        idleUntil(20) { "Home stop" in savedNames() }
        assertEquals(listOf("Station", "Harbour", "Home stop"), savedNames())
        // The saved list, back in front once the management has finished, shows them so.
        saved.restart().resume()
        val names = setOf("Station (C)", "Harbour (A)", "Home stop", "Market Square (B)")
        idleUntil(10) { "Home stop" in shown(saved.get().window.decorView) && "Market Square (B)" !in shown(saved.get().window.decorView) }
        assertEquals(listOf("Station (C)", "Harbour (A)", "Home stop"), shown(saved.get().window.decorView).filter { it in names })
    }

    /** Signed in as [email], with [stops] saved on another device: the saved list, once it lists them, and the management its "Edit saved places" opens (the list under it stopped, as on a device). */
    private fun manageFavourites(email: String, vararg stops: Pair<String, String>): Pair<org.robolectric.android.controller.ActivityController<*>, android.app.Activity> {
        createAccount(email)
        saveOnAnotherDevice(email, *stops)
        frames()
        launch(MainActivity::class.java).setup()
        signIn(email)
        val saved = launch(FavouriteStopListActivity::class.java).setup()
        idleUntil(20) { "Station (C)" in shown(saved.get().window.decorView) }
        tap(shownTexts(saved.get().window.decorView).first { it.text == saved.get().getString(R.string.tk_sdk_edit_saved_places) })
        return saved to opened(saved.get()).get().also { saved.pause().stop() }
    }

    /** The favourites of the list the stand-in keeps for [email]'s account (its state file). */
    private fun favouritesAtTheStandIn(email: String): List<org.json.JSONObject> =
        org.json.JSONObject(state.readText()).getJSONObject("accounts").getJSONObject(account(email)).optJSONObject("favourites")
            ?.let { lists -> lists.keys().asSequence().map { org.json.JSONObject(lists.getString(it)).getJSONArray("items") }.lastOrNull() }
            ?.let { items -> (0 until items.length()).map { items.getJSONObject(it) } }.orEmpty()

    private fun tap(view: android.view.View) {
        generateSequence(view) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
    }
}
