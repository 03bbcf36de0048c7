package travel.nornerio.app

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.widget.TextView
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.google.firebase.messaging.RemoteMessage
import android.net.Uri
import android.os.Looper
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import server.Backend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.viewpager2.widget.ViewPager2
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.tickets.TicketsFragment
import travel.nornerio.app.widget.tickets.TicketsWidgetProvider
import travel.ticketless.app.activities.agencyInfo.AgencyInfoFragment
import travel.ticketless.app.activities.main.account.AccountFragment
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import travel.ticketless.app.activities.main.travel.TravelFragment

/** The app's start: the launcher activity of the manifest, under the app's own Application, hands on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppProcess() {

    @Test
    fun launcherOpensTheMainScreenWithTheConfiguredTabs() {
        frames()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = launch(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.menu
        // bottom_navigation_tabs as the code defaults it: operator, travel, tickets, more.
        assertEquals(listOf("Operator", "Travel", "Tickets", "More"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    @Test
    fun eachTabShowsItsScreen() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        val screens = listOf(AgencyInfoFragment::class.java, TravelFragment::class.java, TicketsFragment::class.java, AccountFragment::class.java)
        for (index in screens.indices.reversed()) {
            nav.selectedItemId = nav.menu.getItem(index).itemId
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(index, pager.currentItem)
            val shown = main.supportFragmentManager.fragments.single { it.isResumed && it.view?.parent?.let { page -> (page as android.view.View).isShown && page.getGlobalVisibleRect(android.graphics.Rect()) } == true }
            assertEquals(screens[index], shown.javaClass)
        }
        // The tickets tab holds the wallet for mobile ticketing.
        val tickets = main.supportFragmentManager.fragments.filterIsInstance<TicketsFragment>().single()
        assertEquals(listOf(WalletFragment::class.java), tickets.childFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun stopDeepLinkOpensTheStopsInfoPanel() {
        frames()
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse(app.getString(R.string.deep_link_scheme) + "://stop?" + app.getString(R.string.deep_link_arg_stop_id) + "=S01")
        launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InfoPanelActivity::class.java.name }
        assertEquals("S01", opened?.let { intent -> intent.extras?.keySet()?.map { intent.extras!!.get(it) }?.firstOrNull { it == "S01" } })
        // The panel looks the stop up (stored, else from the backend) and shows its name.
        val panel = launch(InfoPanelActivity::class.java, opened).setup().get()
        fun name() = generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().mapNotNull { it.view?.findViewById<TextView>(R.id.text_stop_name) }.firstOrNull()?.text?.toString()
        val deadline = System.currentTimeMillis() + 10_000
        while (name() != "Harbour" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("Harbour", name())
    }

    @Test
    fun operatorTabShowsTheHomeAgencyThatTheAgencySyncStored() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val title = main.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)!!
        // The agency sync runs as WorkManager work on its own threads.
        val deadline = System.currentTimeMillis() + 60_000
        while (title.title?.toString() != "Nornerio Buses" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("Nornerio Buses", title.title?.toString())
    }

    @Test
    fun buyingFromTheWalletListsAnOperatorsProducts() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(10) { main.findViewById<android.view.View>(R.id.buttonExtending)?.isShown == true }
        main.findViewById<android.view.View>(R.id.buttonExtending)!!.performClick()
        val purchase = opened(main).get()
        // The operators that sell tickets (the backend stand-in's), then one operator's products.
        idleUntil(60) { "Nornerio Trams" in shown(purchase.window.decorView) }
        generateSequence<android.view.View>(shownTexts(purchase.window.decorView).first { it.text.toString() == "Nornerio Trams" }) { it.parent as? android.view.View }
            .first { it.isClickable }.performClick()
        idleUntil(60) { "Tram single" in shown(purchase.window.decorView) }
        assertEquals(listOf("Tram single"), shown(purchase.window.decorView).filter { it == "Tram single" })
    }

    @Test
    fun theCheckoutPricesTheChosenTicketType() {
        // A signed-in rider buys from the wallet: an operator, its product, one of its ticket types, then the checkout.
        val email = "checkout@example.org"
        createAccount(email)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(10) { main.findViewById<android.view.View>(R.id.buttonExtending)?.isShown == true }
        main.findViewById<android.view.View>(R.id.buttonExtending)!!.performClick()
        val purchase = opened(main).get()
        fun tap(text: String) {
            idleUntil(60) { text in shown(purchase.window.decorView) }
            generateSequence<android.view.View>(shownTexts(purchase.window.decorView).first { it.text.toString() == text }) { it.parent as? android.view.View }
                .first { it.isClickable }.performClick()
        }
        tap("Nornerio Trams")
        tap("From £2.00")
        idleUntil(30) { "City zone" in shown(purchase.window.decorView) }
        purchase.findViewById<android.view.View>(R.id.viewClickOverlay)!!.performClick()
        // The basket quoted by the stand-in: the ticket type and its total.
        idleUntil(30) { "Total" in shown(purchase.window.decorView) }
        assertEquals(listOf("Tram single", "City zone", "Total", "£2.00", "Checkout purchase"),
            shown(purchase.window.decorView).filter { it in listOf("Tram single", "City zone", "Total", "£2.00", "Checkout purchase") }.distinct())
    }

    @Test
    fun aSignedInRidersCheckoutEndsInTheAppsDeclinedMessage() {
        // A signed-in rider's checkout (as the checkout test reaches it), then "Checkout purchase": the payment goes to the
        // payment provider's stand-in, which declines it (no test marked it paid).
        val email = "declined@example.org"
        createAccount(email)
        // The rider's saved card (Stripe's), as the payment vault's "add" leaves it at the stand-in.
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val account = account(email)
        call("/accounts/$account/paymentMethods", """{"paymentDefinitionId":"card-stripe","name":"Visa","descriptor":"4242","providerSourceId":"pm_card_visa"}""", token)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(10) { main.findViewById<android.view.View>(R.id.buttonExtending)?.isShown == true }
        main.findViewById<android.view.View>(R.id.buttonExtending)!!.performClick()
        val purchase = opened(main).get()
        fun tap(text: String) {
            idleUntil(60) { text in shown(purchase.window.decorView) }
            generateSequence<android.view.View>(shownTexts(purchase.window.decorView).first { it.text.toString() == text }) { it.parent as? android.view.View }
                .first { it.isClickable }.performClick()
        }
        tap("Nornerio Trams")
        tap("From £2.00")
        idleUntil(30) { "City zone" in shown(purchase.window.decorView) }
        purchase.findViewById<android.view.View>(R.id.viewClickOverlay)!!.performClick()
        // Once the stand-in has quoted the basket.
        idleUntil(30) { "Total" in shown(purchase.window.decorView) }
        tap("Checkout purchase")
        // The app's declined message (not its "payment failed" one).
        val declined = purchase.getString(R.string.purchase_failed_declined_message)
        fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { shown(it) } ?: emptyList()
        idleUntil(30) { dialog().any { "declined" in it || "failed" in it } }
        assertEquals(listOf(declined), dialog().filter { "declined" in it || "failed" in it })
    }

    @Test
    fun anAsyncCheckoutCompletesTheBasket() {
        // With remote config checkout_async on, a signed-in rider's checkout answers with its id, whose completion the app asks for.
        val email = "async@example.org"
        createAccount(email)
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("checkout_async" to "true")).let { idleUntil(10) { it.isComplete } }
        try {
            frames()
            launch(MainActivity::class.java).setup()
            signIn(email)
            val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
            val basket = org.json.JSONObject(call("/baskets", """{"items":[{"productId":"NBUS-WEEK","productVariantId":"NBUS-WEEK-ADULT","quantity":1}]}""", token)).getString("basketId")
            Backend.markPaid(basket)
            val checkout = org.koin.core.context.GlobalContext.get().get<co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager>()
                .submitCheckoutRequest(co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel(basket)).test()
            idleUntil(30) { checkout.await(0, java.util.concurrent.TimeUnit.MILLISECONDS) }
            checkout.assertComplete()
            assertEquals("Complete", org.json.JSONObject(state.readText()).getJSONObject("baskets").getJSONObject(basket).getString("orderStatus"))
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun signingInShowsTheRidersTicketsInTheWallet() {
        // A rider's account and a week ticket bought for it (paid by the test's own call: no payment provider runs here).
        val email = "wallet@example.org"
        createAccount(email)
        buy(email, "NBUS-WEEK", "NBUS-WEEK-ADULT")

        frames()
        val main = launch(MainActivity::class.java).setup().get()
        val signIn = signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(30) { "Week ticket" in shown(main.window.decorView) }
        assertEquals(true, signIn.isFinishing)
        assertEquals(listOf("Week ticket"), shown(main.window.decorView).filter { it == "Week ticket" })
    }

    /**
     * A single (activated by the rider) bought for [email]'s account, the rider signed in, and the ticket's "Use ticket" in
     * the wallet, which asks whether to activate it now: the dialog's button [choice] (its text); the main screen.
     */
    private fun useTicket(email: String, product: String = "NBUS-SINGLE", choice: (android.app.Activity) -> String): org.robolectric.android.controller.ActivityController<MainActivity> {
        createAccount(email)
        buy(email, product, "$product-ADULT")
        frames()
        val controller = launch(MainActivity::class.java).setup()
        val main = controller.get()
        signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(30) { "Use ticket" in shown(main.window.decorView) }
        while (shadowOf(main).nextStartedActivity != null) continue
        shownTexts(main.window.decorView).first { it.text.toString() == "Use ticket" }.performClick()
        val button = choice(main)
        idleUntil(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { button in shown(it) } == true }
        shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView).first { it.text.toString() == button }.performClick()
        return controller
    }

    @Test
    fun anUnactivatedTicketInTheWalletOpensOnTheTicketScreen() {
        // The dialog's third button opens the ticket as it is.
        val ticket = opened(useTicket("single@example.org") { it.getString(R.string.ticket_not_active_share) }.get()).get()
        idleUntil(10) { "Not activated" in shown(ticket.window.decorView) }
        assertEquals(listOf("Single", "Not activated"), shown(ticket.window.decorView).filter { it == "Single" || it == "Not activated" })
    }

    @Test
    fun theTicketScreenReadsNfcTagsOnlyWhileInFront() {
        val ticket = opened(useTicket("nfc@example.org") { it.getString(R.string.ticket_not_active_share) }.get())
        // Reader mode keeps the phone from handing a tag to another app while the ticket is shown.
        val nfc = shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(ticket.get()))
        assertEquals(true, nfc.isInReaderMode)
        ticket.pause()
        assertEquals(false, nfc.isInReaderMode)
    }

    @Test
    fun activatingATicketShowsItActiveInTheWallet() {
        // "Activate now": the app checks the internet (a socket to www.google.com:80, which stubs/server/hosts puts at
        // this machine, where the stand-in answers too), then activates the ticket at the stand-in.
        val main = useTicket("activate@example.org") { it.getString(R.string.ticket_activate_now) }
        idleUntil(10) { "\"activated\": true" in state.readText() }
        // Back on the tickets tab, the wallet fetches the tickets again.
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottomNavMain)!!
        tabs.selectedItemId = R.id.account
        idleUntil(1) { false }
        tabs.selectedItemId = R.id.tickets
        idleUntil(20) { shown(main.get().window.decorView).let { "View ticket" in it && "Use ticket" !in it } }
        assertEquals(listOf("View ticket"), shown(main.get().window.decorView).filter { it == "View ticket" || it == "Use ticket" || it == "Not activated" })
    }

    @Test
    fun aSignedInRiderInFrontEndsNoStreamInAnUnhandledError() {
        // On a device the app's error handler rethrows such an error and the process ends.
        val errors = java.util.Collections.synchronizedList(mutableListOf<String>())
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { errors += it.toString() }
        val email = "front@example.org"
        createAccount(email)
        frames()
        launch(MainActivity::class.java).setup()
        val signIn = signIn(email)
        idleUntil(3) { false }
        assertEquals(true, signIn.isFinishing)
        assertEquals(emptyList<String>(), errors.toList())
    }

    @Test
    fun leavingTheAppRecordsWhenItWentToTheBackground() {
        // The map recentres on the rider's position only after this long a time away.
        frames()
        val main = launch(MainActivity::class.java).setup()
        idleUntil(1) { false }
        main.pause().stop()
        val preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(main.get())
        idleUntil(5) { preferences.getString("LAST_BACKGROUND_TIME", null) != null }
        assertEquals(true, preferences.getString("LAST_BACKGROUND_TIME", null) != null)
    }

    @Test
    fun ticketsWidgetAsksASignedOutUserToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // As a launcher places the widget: its provider's initial layout, then the provider's update.
        val id = widgets.createWidget(TicketsWidgetProvider::class.java, R.layout.widget_tickets)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Please sign in", widgets.getViewFor(id).findViewById<TextView>(R.id.ticketTitle)!!.text.toString())
    }

    @Test
    fun aPushMessagesNotificationIsPosted() {
        val app = RuntimeEnvironment.getApplication()
        // As Firebase hands a message to the app's messaging service: a payload in the app's own format.
        val payload = Base64.encodeToString("{\"notification\":{\"title\":\"Service change\",\"content\":\"Line 4 diverted\"}}".toByteArray(), Base64.NO_WRAP)
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val type = Class.forName(app.packageManager.resolveService(event, 0)!!.serviceInfo.name).asSubclass(android.app.Service::class.java)
        val service = Robolectric.buildService(type).create().get()
        type.getMethod("onMessageReceived", RemoteMessage::class.java).invoke(service, RemoteMessage(Bundle().apply { putString("payload", payload) }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // (The alert sync may post its own alerts' notifications beside it.)
        // Posted with its small icon, as Android asks of every notification.
        assertEquals(listOf("Service change" to true), posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to (it.smallIcon != null) }.filter { it.first == "Service change" })
    }

    @Test
    fun theMapKeepsAMarkerForAStopOfTheAreaItShows() {
        frames()
        launch(MainActivity::class.java).setup()
        // The map starts at the configured centre; its area's stops come from the backend stand-in (Station, S03, at 55.952,-3.189).
        val station = "marker \"null\" at 55.952,-3.189"
        idleUntil(30) { station in standins.maps.StandInMap.shown() }
        assertEquals(listOf(station), standins.maps.StandInMap.shown().filter { it == station })
    }

    @Test
    fun searchingAStopsNameFindsTheStop() {
        RuntimeEnvironment.getApplication()
        // The journey planner's node pickers search through the app's search repository, on the backend's /search.
        val repository = org.koin.core.context.GlobalContext.get().get<app.search.SearchRepository>()
        val result = repository.search("Harb", null).blockingGet().get()
        assertEquals(app.resource.Success::class.java, result.javaClass)
        assertEquals(listOf("Harbour", "Harbour Tram Stop"), result.data!!.map { (it as co.zenbevo.android.lib.search_api.impl.model.SearchItemModel.TransitStop).transitStop.name })
    }

    @Test
    fun typingAStopsNameOnTheSearchScreenListsTheStops() {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        // The search screen, as the map's search button opens it; its field opens for typing.
        main.showSearch(true)
        idleUntil(20) { main.searchFragment?.isResumed == true && main.searchFragment!!.binding.searchView.editTextSearch.isShown }
        main.searchFragment!!.binding.searchView.editTextSearch.setText("Harb")
        // The typed query runs through the search pipeline to the stand-in's /search; the found stops are listed.
        // (In either order: the stand-in lists them nearest first once the app sends its position, else by name.)
        val found = listOf("Harbour (A)", "Harbour Tram Stop")
        idleUntil(30) { shown(main.searchFragment!!.requireView()).filter { it.startsWith("Harbour") }.sorted() == found }
        assertEquals(found, shown(main.searchFragment!!.requireView()).filter { it.startsWith("Harbour") }.sorted())
    }

    @Test
    fun signingOutAsksFirstThenOffersSignInAgain() {
        val email = "leave@example.org"
        createAccount(email)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        // Signed in from the More tab, the rider stays on it.
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!
        tabs.selectedItemId = R.id.account
        signIn(email)
        idleUntil(3) { tabs.selectedItemId != R.id.account }
        assertEquals(R.id.account, tabs.selectedItemId)
        // The More tab's "Sign out" asks first; confirmed, the tab offers signing in again and the screen goes back to its first tab.
        idleUntil(10) { composeNode(main.window.decorView, "Sign out") != null }
        tapCompose(main.window.decorView, "Sign out")
        idleUntil(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Sign out?" in shown(it) } == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.alert_primary_button)!!.performClick()
        idleUntil(10) { composeNode(main.window.decorView, "Sign in") != null && tabs.selectedItemId == tabs.menu.getItem(0).itemId }
        assertEquals(listOf(true, tabs.menu.getItem(0).itemId), listOf(composeNode(main.window.decorView, "Sign in") != null, tabs.selectedItemId))
    }

    @Test
    fun aSwitchTurnedOnInSettingsIsKept() {
        val email = "switch@example.org"
        createAccount(email)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        val preferences = org.koin.core.context.GlobalContext.get().get<preferences.ClockService>()
        // After the sign-in's preferences sync, which stores the account's reply in place of the rider's store (a switch turned
        // while it runs was seen lost).
        val userStore = (preferences as co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager).userPreferencesStore
        idleUntil(30) { extensions.getBoolean(userStore, "prefs_synced") == true }
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.account
        idleUntil(10) { composeNode(main.window.decorView, "Settings") != null }
        tapCompose(main.window.decorView, "Settings")
        val settings = opened(main).get()
        idleUntil(10) { composeNode(settings.window.decorView, "Mixed distance units") != null }
        // Signed in, the app keeps its preferences in the rider's store and syncs them to the account, whence a next sign-in brings them.
        assertEquals(false, app.util2.PreferenceObservables.observeHybridDistanceUnits(preferences).blockingFirst())
        tapCompose(settings.window.decorView, "Mixed distance units")
        idleUntil(5) { app.util2.PreferenceObservables.observeHybridDistanceUnits(preferences).blockingFirst() }
        assertEquals(true, app.util2.PreferenceObservables.observeHybridDistanceUnits(preferences).blockingFirst())
        fun kept() = org.json.JSONObject(state.readText()).getJSONObject("accounts").getJSONObject(account(email)).optJSONObject("preferences")?.optJSONArray("hybrid_distance_units")?.getString(0)
        idleUntil(10) { kept() == "true" }
        assertEquals("true", kept())
    }

    @Test
    fun googleSignInEndsInTheAppsCancelledState() {
        frames()
        val signIn = launch(travel.ticketless.app.activities.susi.common.SusiActivity::class.java).setup().get()
        idleUntil(5) { "Sign in with Google" in shown(signIn.window.decorView) }
        shownTexts(signIn.window.decorView).first { it.text.toString() == "Sign in with Google" }.performClick()
        idleUntil(5) { shadowOf(signIn).peekNextStartedActivityForResult() != null }
        // Google's sign-in screen, which ends cancelled here (no sign-in service runs), hands its result back.
        val request = shadowOf(signIn).nextStartedActivityForResult
        val google = launch(Class.forName(request.intent.component!!.className).asSubclass(android.app.Activity::class.java), request.intent).setup().get()
        idleUntil(5) { google.isFinishing }
        shadowOf(signIn).receiveResult(request.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        val screen = signIn.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<travel.ticketless.app.activities.susi.common.signIn.SignInFragment>().single()
        val providerState = (screen.viewModel as app.di3.LoginViewModel).providerState
        idleUntil(5) { providerState.value != null }
        assertEquals(app.di3.FederatedLoginCancelled, providerState.value)
    }

    @Test
    fun yourDetailsShowsTheRidersName() {
        val email = "details@example.org"
        createAccount(email)
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.account
        idleUntil(10) { composeNode(main.window.decorView, "Your details") != null }
        tapCompose(main.window.decorView, "Your details")
        val details = opened(main).get()
        // The names the account was created with, from the stand-in's profile.
        idleUntil(10) { "Ada" in shown(details.window.decorView) }
        assertEquals(listOf("Ada", "Rider"), shown(details.window.decorView).filter { it == "Ada" || it == "Rider" })
    }

    @Test
    fun aStopSavedFromItsInfoPanelIsListedInTheSavedStops() {
        // Saving needs a verified rider's account.
        val email = "saved@example.org"
        createAccount(email)
        frames()
        // The panel header's "Save stop", then the saved stops screen (the map's saved button opens it).
        saveStopFromItsPanel(email)
        val saved = launch(travel.ticketless.app.activities.favouriteStopList.FavouriteStopListActivity::class.java).setup().get()
        idleUntil(10) { "Harbour (A)" in shown(saved.window.decorView) }
        assertEquals(listOf("Harbour (A)"), shown(saved.window.decorView).filter { it.startsWith("Harbour") })
    }

    @Test
    fun aSignedInRidersSavedPaymentMethodIsListedAndRemoved() {
        // A rider's account with a saved card at the stand-in.
        val email = "vault@example.org"
        createAccount(email)
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val account = account(email)
        call("/accounts/$account/paymentMethods", """{"paymentDefinitionId":"card-stripe","name":"Visa","descriptor":"4242","providerSourceId":"src1"}""", token)
        frames()
        launch(MainActivity::class.java).setup().get()
        signIn(email)
        // The payment vault, as the checkout's "select payment method" opens it.
        val vault = launch(travel.nornerio.app.activities.vault.PaymentVaultActivity::class.java).setup().get()
        // The card by its name and number (Stripe's card handler shows it); the vault offers adding another.
        idleUntil(30) { "Visa 4242" in shown(vault.window.decorView) }
        assertEquals(listOf("Visa 4242"), shown(vault.window.decorView).filter { it.startsWith("Visa") })
        // Tapping the card asks whether to remove it; confirmed, the stand-in holds no card and the list is empty.
        generateSequence<android.view.View>(shownTexts(vault.window.decorView).first { it.text.toString() == "Visa 4242" }) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { vault.getString(R.string.action_remove) in shown(it) } == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.alert_primary_button)!!.performClick()
        // The removal's progress ("Removing payment method…") closes with it.
        idleUntil(30) { "Visa 4242" !in shown(vault.window.decorView) && org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.isShowing == false }
        assertEquals(0, org.json.JSONObject(state.readText()).getJSONObject("accounts").getJSONObject(account).getJSONArray("paymentMethods").length())
        assertEquals(listOf("You have no saved payment methods."), shown(vault.window.decorView).filter { it == "Visa 4242" || it == "You have no saved payment methods." })
        assertEquals(false, org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun aUsedTicketShowsAsATripInTheTripHistory() {
        // A rider uses a ticket; the ticket screen logs its validation as a check-in, as its hex-tag scan does (no
        // camera here), and the check-in goes to the stand-in as a passenger event.
        val ticket = opened(useTicket("trips@example.org") { it.getString(R.string.ticket_not_active_share) }.get()).get() as travel.nornerio.app.activities.ticket.TicketActivity
        idleUntil(10) { ticket.ticketViewModel.ticketId.value != null }
        ticket.ticketViewModel.logValidation(ticket.ticketViewModel.ticketId.value!!, null, co.zenbevo.android.lib.models_common.validation.ValidationType.RenvoToVisualValidation, true, null)
        idleUntil(30) { "CheckIn" in state.readText() }
        // The scan's trip is kept: trip_timeout_mins (1) later its timer's check-out goes to the stand-in too, which ends the trip.
        idleUntil(90) { "CheckOut" in state.readText() }
        assertEquals(true, "CheckOut" in state.readText())
        // Trip history, as the More tab's journey history opens it, lists that trip.
        val trips = launch(travel.ticketless.app.activities.triphistory.TripHistoryActivity::class.java).setup().get()
        idleUntil(30) { composeNode(trips.window.decorView, "Mobile ticket") != null }
        assertEquals(listOf(false, true), listOf("No trips yet", "Mobile ticket").map { composeNode(trips.window.decorView, it) != null })
    }

    @Test
    fun travelCardsOpenOnTheirScreen() {
        val email = "cards@example.org"
        createAccount(email)
        launch(MainActivity::class.java).setup().get()
        signIn(email)
        // A card added, as trip history's "Add card" opens the travel cards on their types: the one type the app registers (contactless) goes straight on.
        val type = travel.ticketless.app.activities.pelmetor.PelmeTorActivity::class.java
        val add = launch(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("travel.nornerio.skip_tokens", true)).setup().get()
        // The registration screen's start (an intent naming its activity; another start may come before it).
        var next: Intent? = null
        idleUntil(10) { next = shadowOf(add).nextStartedActivityForResult?.intent?.takeIf { it.component != null } ?: next; next != null }
        val registering = next!!
        val registration = launch(Class.forName(registering.component!!.className).asSubclass(android.app.Activity::class.java), registering).setup()
        // The browser opens the card provider's page (once the registration link has come), where the card is entered; the page sends the browser back to the app.
        idleUntil(10) { shadowOf(registration.get()).peekNextStartedActivityForResult() != null }
        val page = java.net.URL(shadowOf(registration.get()).nextStartedActivityForResult.intent.dataString).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        registration.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))))
        shadowOf(add).receiveResult(registering, shadowOf(registration.get()).resultCode, shadowOf(registration.get()).resultIntent)
        idleUntil(10) { add.isFinishing }
        // The travel cards, as the More tab's external cards entry opens them, list it.
        val cards = launch(type).setup().get()
        idleUntil(10) { "Travel cards" in shown(cards.window.decorView) }
        assertEquals(listOf("Travel cards"), shown(cards.window.decorView).filter { it == "Travel cards" })
        idleUntil(10) { composeNode(cards.window.decorView, "Contactless card") != null }
        assertEquals(true, add.isFinishing && composeNode(cards.window.decorView, "Contactless card") != null)
    }

    @Test
    fun anAccountMadeInTheAppIsCreatedAndSignedIn() {
        // The app requires a signed-in rider (remote config require_user_signed_in, active as a fetch would make it):
        // the launcher hands on to the forced sign-in's welcome, then create account and create password.
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("require_user_signed_in" to "true")).let { idleUntil(10) { it.isComplete } }
        try {
            frames()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val susi = opened(launch(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()).get()
            fun field(id: Int, text: String) = susi.findViewById<TextView>(id)!!.setText(text)
            fun tap(id: Int) = idleUntil(10) { susi.findViewById<android.view.View>(id)?.isEnabled == true }.also { susi.findViewById<android.view.View>(id)!!.performClick() }
            tap(R.id.newUserButton)
            idleUntil(10) { susi.findViewById<android.view.View>(R.id.firstNameEditText) != null }
            field(R.id.firstNameEditText, "Ada"); field(R.id.lastNameEditText, "Rider"); field(R.id.emailEditText, "made@example.org")
            tap(R.id.submitButton)
            idleUntil(10) { susi.findViewById<android.view.View>(R.id.confirmPasswordEditText) != null }
            field(R.id.passwordEditText, "Tram-lines-42"); field(R.id.confirmPasswordEditText, "Tram-lines-42"); tap(R.id.termsCheckbox)
            tap(R.id.submitButton)
            // The stand-in holds the account; the rider, signed in with it, is told so and closes the sign-in screen.
            fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { shown(it) }.orEmpty()
            idleUntil(30) { "Your password is set, Ada." in dialog() }
            assertEquals("made@example.org", org.json.JSONObject(state.readText()).getJSONObject("accounts").let { accounts -> accounts.keys().asSequence().map { accounts.getJSONObject(it).getString("email") }.single { it == "made@example.org" } })
            assertEquals(true, org.koin.core.context.GlobalContext.get().get<co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager>().isLoggedIn())
            shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView).first { it.text.toString() == "OK" }.performClick()
            idleUntil(5) { susi.isFinishing }
            assertEquals(true, susi.isFinishing)
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    /** On the start's screen (on Robolectric's smaller default one the panel's list has room for its disruption row alone). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aStopsInfoPanelListsItsArrivals() {
        // The stand-in's timetable runs from 05:30 to 23:45 (London) and it answers the next two hours' arrivals: here at midday.
        backend?.stop()
        val midday = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/London")).with(java.time.LocalTime.NOON).toInstant()
        backend = Backend.start("127.0.0.1", 8080, File("../stubs/server/data"), state, java.time.Clock.fixed(midday, java.time.ZoneOffset.UTC))
        try {
            frames()
            val app = RuntimeEnvironment.getApplication()
            val link = Uri.parse(app.getString(R.string.deep_link_scheme) + "://stop?" + app.getString(R.string.deep_link_arg_stop_id) + "=S01")
            launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == InfoPanelActivity::class.java.name }
            val panel = launch(InfoPanelActivity::class.java, opened).setup().get()
            // The panel's body below the stop's header: its arrivals list, as the stand-in answers them (route and destination of the next call).
            fun arrivals() = generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().filterIsInstance<travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment>().firstOrNull()?.view?.let { shown(it) }.orEmpty()
            val next = org.json.JSONObject(call("/stops/S01/arrivals", null)).getJSONArray("arrivals").getJSONObject(0)
            val expected = listOf(next.getString("routeName"), next.getString("destination"))
            idleUntil(20) { arrivals().containsAll(expected) }
            assertEquals(expected, arrivals().filter { it in expected }.distinct())
            // Listed live: the header's live button connected.
            fun live() = generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.button_grouping) }?.text?.toString()
            idleUntil(5) { live() == app.getString(R.string.live_connected) }
            assertEquals(app.getString(R.string.live_connected), live())
        } finally {
            backend?.stop()
            backend = Backend.start("127.0.0.1", 8080, File("../stubs/server/data"), state)
        }
    }

    @Test
    fun tappingAStopFoundOnTheSearchScreenOpensItsInfoPanel() {
        frames()
        val app = RuntimeEnvironment.getApplication()
        val main = launch(MainActivity::class.java).setup().get()
        main.showSearch(true)
        idleUntil(20) { main.searchFragment?.isResumed == true && main.searchFragment!!.binding.searchView.editTextSearch.isShown }
        main.searchFragment!!.binding.searchView.editTextSearch.setText("Harb")
        idleUntil(30) { "Harbour (A)" in shown(main.searchFragment!!.requireView()) }
        // The found stop's row, tapped: its info panel opens as the stop's deep link opens it.
        generateSequence<android.view.View>(shownTexts(main.searchFragment!!.requireView()).first { it.text.toString() == "Harbour (A)" }) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == InfoPanelActivity::class.java.name }
        val panel = launch(InfoPanelActivity::class.java, opened).setup().get()
        fun name() = generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().mapNotNull { it.view?.findViewById<TextView>(R.id.text_stop_name) }.firstOrNull()?.text?.toString()
        idleUntil(10) { name() == "Harbour" }
        assertEquals("Harbour", name())
    }

    @Test
    fun aBarcodeHandedToTheCameraValidatesTheTicket() {
        // A scan-on ticket (validated by scanning the tag at the bus door), activated, then opened from the wallet.
        val main = useTicket("scan@example.org", "NBUS-TAG") { it.getString(R.string.ticket_activate_now) }.get()
        idleUntil(10) { "\"activated\": true" in state.readText() }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!
        tabs.selectedItemId = R.id.account
        idleUntil(1) { false }
        tabs.selectedItemId = R.id.tickets
        idleUntil(20) { "View ticket" in shown(main.window.decorView) }
        while (shadowOf(main).nextStartedActivity != null) continue
        shownTexts(main.window.decorView).first { it.text.toString() == "View ticket" }.performClick()
        val ticket = opened(main).get()
        // Its first showing explains location, then the camera; the rider allows both when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)
        repeat(2) {
            idleUntil(10) { "Proceed" in shown(ticket.window.decorView) }
            generateSequence<android.view.View>(shownTexts(ticket.window.decorView).first { it.text.toString() == "Proceed" }) { it.parent as? android.view.View }
                .first { it.isClickable }.performClick()
            idleUntil(2) { false }
        }
        // The scanner runs (the camera streams to its analyzer), and with no frame handed nothing is scanned.
        val scan = ticket.getString(R.string.ticket_validation_renvoto_hint_scan, ticket.getString(R.string.ticket_display_activity_validation_button_text__scanner))
        idleUntil(10) { scan in shown(ticket.window.decorView) }
        idleUntil(2) { false }
        assertEquals(listOf(scan), shown(ticket.window.decorView).filter { it == scan || it == ticket.getString(R.string.validation_renvoto) })
        // One frame with the tag's QR code (made by ZXing's encoder): the app's analyzer reads it and validates the ticket.
        val code = com.google.zxing.qrcode.QRCodeWriter().encode("urn:hxt:iptsr.org:1a2b:3c4d", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val frame = android.graphics.Bitmap.createBitmap(IntArray(300 * 300) { if (code.get(it % 300, it / 300)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }, 300, 300, android.graphics.Bitmap.Config.ARGB_8888)
        assertEquals(true, standins.camera.CameraFrames.hand(frame))
        idleUntil(10) { ticket.getString(R.string.validation_renvoto) in shown(ticket.window.decorView) }
        assertEquals(listOf(ticket.getString(R.string.validation_renvoto)), shown(ticket.window.decorView).filter { it == scan || it == ticket.getString(R.string.validation_renvoto) })
    }

    @Test
    fun aSignedInRidersReservedSeatIsListed() {
        val email = "reserve@example.org"
        createAccount(email)
        // A seat on tomorrow's first X9 coach, booked at the stand-in.
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val day = java.time.LocalDate.now(java.time.ZoneId.of("Europe/London")).plusDays(1)
        val trip = org.json.JSONObject(call("/reservable/trips", """{"reservableRouteId":"NCOACH-X9_Outbound","direction":"Outbound","originStopId":"C01","destinationStopId":"C02","date":"$day","passengers":[{"type":"Adult","count":1}]}""", token)).getJSONArray("items").getJSONObject(0).getString("reservableTripId")
        call("/reservations", """{"items":[{"reservableTripId":"$trip","originStopId":"C01","destinationStopId":"C02","passengers":[{"label":"Adult","type":"Adult","count":1}]}]}""", token)
        // The reservations tab (remote config bottom_navigation_tabs, active as a fetch makes it); the app picks its
        // reservations manager when Koin starts, so it starts again, as at the app's next start.
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, mapOf("bottom_navigation_tabs" to "operator,travel,tickets,reservations,more")).let { idleUntil(10) { it.isComplete } }
        try {
            stopKoin()
            (app as travel.nornerio.app.client.NornerioApplication).startDependencyInjection()
            frames()
            val main = launch(MainActivity::class.java).setup().get()
            signIn(email)
            val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!
            nav.selectedItemId = nav.menu.getItem(3).itemId
            // The upcoming list holds the booked trip, by its route and stops.
            idleUntil(30) { shown(main.window.decorView).any { it.contains("X9") } }
            assertEquals(true, shown(main.window.decorView).any { it.contains("X9") })
            assertEquals(true, shown(main.window.decorView).any { it.contains("Bus Station") })
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun aRiderGiftsATicketToAVerifiedRecipient() {
        // The wallet row's "Gift" opens the gift screen; the recipient's address, the consent, then "Send".
        val email = "giver@example.org"
        createAccount(email)
        createAccount("taker@example.org")
        buy(email, "NBUS-SINGLE", "NBUS-SINGLE-ADULT")
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        signIn(email)
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.tickets
        idleUntil(30) { "Single" in shown(main.window.decorView) }
        shownTexts(main.window.decorView).firstOrNull { it.text.toString() == "Inbox" }?.let { generateSequence<android.view.View>(it) { v -> v.parent as? android.view.View }.first { v -> v.isClickable }.performClick() }
        idleUntil(30) { "Gift" in shown(main.window.decorView) }
        while (shadowOf(main).nextStartedActivity != null) continue
        shownTexts(main.window.decorView).first { it.text.toString() == "Gift" }.performClick()
        val gift = opened(main).get()
        fun node(key: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) = generateSequence(listOf(gift.window.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten()
            .filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().flatMap { root -> generateSequence(listOf(root.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .first { key in it.config }
        idleUntil(10) { composeNode(gift.window.decorView, "Send") != null }
        node(androidx.compose.ui.semantics.SemanticsActions.SetText).config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("taker@example.org"))
        node(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState).config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        idleUntil(10) { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in generateSequence(composeNode(gift.window.decorView, "Send")) { it.parent }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }.config }
        tapCompose(gift.window.decorView, "Send")
        // The stand-in moves the ticket to the recipient's account; the giver's wallet, fetched again, no longer lists it.
        val owners = { org.json.JSONObject(state.readText()).getJSONObject("tickets").let { t -> t.keys().asSequence().map { t.getJSONObject(it).getString("accountId") }.toList() } }
        idleUntil(30) { account("taker@example.org") in owners() }
        idleUntil(30) { "Single" !in shown(main.window.decorView) }
        assertEquals(listOf(account("taker@example.org")), owners().filter { it == account(email) || it == account("taker@example.org") })
        assertEquals(false, "Single" in shown(main.window.decorView))
    }
}
