package travel.nornerio.app

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import travel.nornerio.app.activities.main.MainActivity

/** The app's list screens as a rider uses them: alerts, disruptions, operators. */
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
            .firstNotNullOfOrNull { it.findViewById<android.widget.TextView>(R.id.disruption_title)?.takeIf { t -> t.text == "Route 1 delays" } }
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
            // A row's "Info" opens the operator's screen, with its description.
            val buses = shownTexts(main.window.decorView).first { it.text == "Nornerio Buses" }.parent as android.view.ViewGroup
            tap(buses.findViewById<android.view.View>(R.id.positive_button)!!)
            val info = opened(main).get()
            idleUntil(20) { "Buses across the city, every few minutes." in shown(info.window.decorView) }
            assertEquals(true, "Buses across the city, every few minutes." in shown(info.window.decorView))
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    private fun tap(view: android.view.View) {
        generateSequence(view) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
    }
}
