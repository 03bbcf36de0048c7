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
}
