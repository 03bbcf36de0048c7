/*
 * Drives MainActivity under Robolectric with deep links wrapped in dynamic-link URLs, and checks
 * which screen opens next or what is shown, for product links, stop links and a stop link without
 * its stop; it also checks the "Buy tickets" launcher shortcut. Each test runs between
 * deepLinkAddress, which activates a deep_link_url remote value, and defaults, which activates an
 * empty map again so later tests start without it. open builds the wrapped link and launches the
 * main screen with it. next then drains the started-activity queue until an explicit intent
 * appears. Every wait goes through idleUntil with a limit, so a timeout shows up as a failed
 * assertion afterwards.
 */
package travel.nornerio.app

import android.content.Intent
import android.net.Uri
import co.zenbevo.android.lib.models_common.products.ProductModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.purchase.PurchaseActivity

/** The main screen's deep-link routes, each from a Firebase dynamic link that a rider opens outside the app; the app's launcher shortcuts. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest : AppProcess() {

    /**
     * A getter, so each use asks Robolectric for the current test's application rather than
     * keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The address the app's links point at (remote config's deep_link_url), which the routes check.
    @Before
    fun deepLinkAddress() {
        // The activation's task is waited on until it completes, so the first link already meets
        // the configured address.
        host.RemoteConfigValues.activate(app, mapOf("deep_link_url" to "nornerio://app")).let { idleUntil(10) { it.isComplete } }
    }

    @After
    fun defaults() {
        // The same wait as in deepLinkAddress, so the reset is finished before the next test
        // activates its own values.
        host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
    }

    /** The main screen opened by the dynamic link whose deep link is [deepLink], as Play services hands it on. */
    private fun open(deepLink: String): MainActivity {
        frames()
        val link = Uri.parse("https://nornerio.page.link/?link=" + Uri.encode(deepLink) + "&apn=" + app.packageName)
        return launch(MainActivity::class.java, host.DynamicLinks.opening(link)).setup().get()
    }

    /** The screen that [main] opens next (within 10 s). */
    private fun next(main: MainActivity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes one intent per call and returns null once the queue is
        // empty, which ends the sequence. Intents without a component are consumed and skipped,
        // and the first explicit one is kept.
        idleUntil(10) { next = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next
    }

    @Test
    fun aProductLinkOpensThePurchaseScreenForTheProductAfterAnotherOperatorsTicketsWereListed() {
        frames()
        launch(MainActivity::class.java).setup()
        idleUntil(20) { periodDone("products_sync") } // the start's refresh of all operators' products
        // NTRAM is a different agency from the UK_TNDS_NOC_IPSW in the link below, which is the
        // order the test name describes.
        val tickets = launch(PurchaseActivity::class.java, Intent(app, PurchaseActivity::class.java).putExtra("AGENCY_ID", "NTRAM")).setup().get()
        idleUntil(20) { "Tram day" in shown(tickets.window.decorView) }
        val purchase = next(open("nornerio://app?cmd=prod&agc_id=UK_TNDS_NOC_IPSW&prd_id=NBUS-DAY&var_id=NBUS-DAY-ADULT"))
        assertEquals(PurchaseActivity::class.java.name, purchase?.component?.className)
        // The pair checks that the link's prd_id arrives in the parcelable PRODUCT extra and its
        // var_id in VARIANT_ID, both in one assertion.
        assertEquals("NBUS-DAY" to "NBUS-DAY-ADULT", androidx.core.content.IntentCompat.getParcelableExtra(purchase!!, "PRODUCT", ProductModel::class.java)?.productId to purchase.getStringExtra("VARIANT_ID"))
    }

    @Test
    fun aStopLinkFromAJourneyOpensTheStopsInfoPanel() {
        // source=jp routes straight to the info panel, whereas source=map below goes back through
        // the main screen.
        val panel = next(open("nornerio://app?cmd=rti&primary_code=S01&source=jp"))
        assertEquals(InfoPanelActivity::class.java.name, panel?.component?.className)
    }

    @Test
    fun aStopLinkFromElsewhereSelectsTheStopOnTheMapOnceTheMapHasItsArea() {
        // Built inline instead of through open, so the controller is kept for newIntent below.
        val controller = launch(MainActivity::class.java, host.DynamicLinks.opening(Uri.parse("https://nornerio.page.link/?link=" + Uri.encode("nornerio://app?cmd=rti&primary_code=S03&source=map") + "&apn=" + app.packageName))).setup()
        val main = controller.get()
        // The intent the link starts is captured here and handed back to this activity only once
        // the map tab is showing.
        val select = next(main)!!
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.travel
        idleUntil(10) { false } // the map asks for its area's stops, which are stored
        // Redelivers the captured intent to the running MainActivity after the map's stops are
        // stored.
        controller.newIntent(select)
        idleUntil(10) { main.findViewById<android.widget.TextView>(R.id.text_stop_name)?.text?.toString() == "Station" }
        assertEquals("Station", main.findViewById<android.widget.TextView>(R.id.text_stop_name)?.text?.toString())
    }

    @Test
    fun aStopLinkWithoutItsStopEndsInTheErrorMessage() {
        // There is no primary_code, so the link names no stop.
        open("nornerio://app?cmd=rti&source=jp")
        idleUntil(10) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(R.string.main_error) in shown(it) } == true }
        // Reads the same latest dialog as the wait above; after a timeout this sees null or false
        // and fails.
        assertEquals(true, ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(R.string.main_error) in shown(it) })
    }

    @Test
    fun theBuyTicketsShortcutOpensThePurchaseScreenOnTheOperators() {
        frames()
        // Published as the application starts; a tap starts its intent, as the launcher does.
        val shortcut = app.getSystemService(android.content.pm.ShortcutManager::class.java)!!.dynamicShortcuts.first { it.shortLabel.toString() == "Buy tickets" }
        // A shortcut with several intents opens its last one, and the earlier ones form the back
        // stack, so the last is the one to start.
        val intent = shortcut.intents!!.last()
        // The class comes from the intent's component, so the test follows wherever the shortcut
        // points; asSubclass throws if it is not an Activity.
        val screen = launch(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
        idleUntil(10) { "Nornerio Trams" in shown(screen.window.decorView) }
        // Class and shown text are paired so one assertion checks both.
        assertEquals(PurchaseActivity::class.java to true, screen.javaClass to ("Nornerio Trams" in shown(screen.window.decorView)))
    }
}
