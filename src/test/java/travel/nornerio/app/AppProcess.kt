package travel.nornerio.app

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.Backend

/**
 * What the app's test classes share: the process as the start host runs it (the backend stand-in where the app's
 * endpoint setting points, the screens a test opened closed at its end), and a rider's moves on the screens.
 */
abstract class AppProcess {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // As the start host: Robolectric binds services with no binder, which Firebase Sessions' client fails on in its thread.
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
            // The backend stand-in where the app's endpoint setting points, before the application
            // starts its syncs, as the start host runs it; a new state for each test class.
            state = File.createTempFile("backend", ".json").apply { delete() }
            backend = Backend.start("127.0.0.1", 8080, File("../stubs/server/data"), state)
        }

        var backend: Backend? = null

        lateinit var state: File

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    /** The backend stand-in at midday (its clock only, when the timetables' vehicles run), and Koin started anew on the active remote config. */
    protected fun middayBackend(app: android.app.Application) {
        val london = java.time.ZoneId.of("Europe/London")
        backend?.stop()
        backend = Backend.start("127.0.0.1", 8080, File("../stubs/server/data"), state,
            java.time.Clock.fixed(java.time.LocalDate.now(london).atTime(12, 7, 30).atZone(london).toInstant(), london))
        stopKoin()
        (app as travel.nornerio.app.client.NornerioApplication).startDependencyInjection()
    }

    /** The screens a test opened, each closed at its end as the process ends them, so that no late answer of one test's screen lands in the next test. */
    protected val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    protected fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).also { launched += it }

    // One application a process on a device; Robolectric makes one a test, and Koin's context is global.
    @After
    fun endProcess() {
        launched.asReversed().forEach { runCatching { it.close() } }
        stopKoin()
    }

    protected fun frames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** A call to the backend stand-in, as a rider's other device would make it (a POST or [method], or a GET without body); the response body. */
    protected fun call(path: String, body: String?, token: String? = null, type: String = "application/json", method: String = "POST"): String {
        val http = java.net.URL("http://127.0.0.1:8080$path").openConnection() as java.net.HttpURLConnection
        if (body == null) return http.inputStream.use { it.readBytes().decodeToString() }
        http.requestMethod = method
        http.doOutput = true
        http.setRequestProperty("Content-Type", type)
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        http.outputStream.use { it.write(body.toByteArray()) }
        return http.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Waits until [done], for [seconds] of the device's time in 50 ms steps, each at least as long in real time (a loaded machine takes longer over a step). */
    protected fun idleUntil(seconds: Long, done: () -> Boolean) {
        repeat((seconds * 20).toInt()) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The text views shown under [view], as a rider reads the screen. */
    protected fun shownTexts(view: android.view.View): List<TextView> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view) else emptyList()
        else -> emptyList()
    }

    protected fun shown(view: android.view.View): List<String> = shownTexts(view).map { it.text.toString() }

    /** A verified account for [email] at the backend stand-in (the link of its verification mail followed; the stand-in keeps the code in its state). */
    protected fun createAccount(email: String) {
        val account = org.json.JSONObject(call("/accounts", """{"email":"$email","firstName":"Ada","lastName":"Rider","password":"Tram-lines-42","emailMarketingOptIn":false}""")).getString("accountId")
        call("/accounts/$account/verify?code=" + org.json.JSONObject(state.readText()).getJSONObject("accounts").getJSONObject(account).getString("verificationCode"), null)
    }

    /** One of [variant] of [product] bought for [email]'s account at the stand-in (paid by the test's own call: no payment provider runs here). */
    protected fun buy(email: String, product: String, variant: String) {
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val basket = org.json.JSONObject(call("/baskets", """{"items":[{"productId":"$product","productVariantId":"$variant","quantity":1}]}""", token)).getString("basketId")
        Backend.markPaid(basket)
        call("/checkout", """{"basketId":"$basket"}""", token)
    }

    /** Signs [email] in on the app's sign-in screen, as the More tab's "Sign in" opens it; the screen, finishing once signed in. */
    protected fun signIn(email: String): android.app.Activity {
        val signIn = launch(travel.ticketless.app.activities.susi.common.SusiActivity::class.java).setup().get()
        idleUntil(5) { signIn.findViewById<TextView>(R.id.emailEditText) != null }
        signIn.findViewById<TextView>(R.id.emailEditText)!!.text = email
        signIn.findViewById<TextView>(R.id.passwordEditText)!!.text = "Tram-lines-42"
        shadowOf(Looper.getMainLooper()).idle()
        signIn.findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        idleUntil(30) { signIn.isFinishing }
        return signIn
    }

    /**
     * [email] signed in on the app opened on stop S01's link, and the stop saved from its info panel's header as a rider saves it:
     * after the sign-in's favourites syncs (the foreground refresh's and the background work's first period; each stores its list
     * in place of the app's saved stops, so a stop saved while one runs was seen lost), tapped once the panel has enabled it (a tap
     * before is dropped), and saved once the button shows so.
     */
    protected fun saveStopFromItsPanel(email: String) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val link = android.net.Uri.parse(app.getString(R.string.deep_link_scheme) + "://stop?" + app.getString(R.string.deep_link_arg_stop_id) + "=S01")
        launch(travel.nornerio.app.activities.main.MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val favourites = org.koin.core.context.GlobalContext.get().get<favourites.AnalyticsTracker>()
        // Syncs running: each shows loading when it starts and clears it when it ends.
        val syncs = java.util.concurrent.atomic.AtomicInteger()
        val counting = favourites.loadingSubject.skip(1).subscribe { syncs.addAndGet(if (it) 1 else -1) }
        signIn(email)
        idleUntil(30) { extensions.getBoolean(favourites.preferenceStore.getStore(co.zenbevo.android.lib.persistence.store.StoreManager.StoreType.USER), "key_first_sync_successful_1") == true
            && periodDone("ut_favourites_background_refresh") && syncs.get() == 0 }
        counting.dispose()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == travel.nornerio.app.activities.infoPanel.InfoPanelActivity::class.java.name }
        val panel = launch(travel.nornerio.app.activities.infoPanel.InfoPanelActivity::class.java, opened).setup().get()
        fun header() = generateSequence(panel.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().mapNotNull { it.view?.findViewById<travel.nornerio.app.ui.views.PanelHeaderView>(R.id.panelHeader) }.firstOrNull()
        idleUntil(10) { header()?.headerBinding?.let { it.textStopName.text.toString() == "Harbour" && it.buttonFavourite.isEnabled } == true }
        header()!!.headerBinding.buttonFavourite.performClick()
        idleUntil(10) { header()!!.headerBinding.buttonFavourite.isChecked }
    }

    /** [stops] (stop id to name) saved for [email]'s account at the stand-in, as the rider's other device saves them (their ids upper case, as the app keeps ids). */
    protected fun saveOnAnotherDevice(email: String, vararg stops: Pair<String, String>) {
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        val now = java.time.OffsetDateTime.now()
        val items = stops.mapIndexed { i, (id, name) -> """{"favouriteId":"OTHER-$id","itemId":"$id","name":"$name","type":"TransitStop","createdTimestamp":"$now","modifiedTimestamp":"$now","order":${i + 1}}""" }
        call("/users/${account(email)}/favourites/favourites", """{"items":[${items.joinToString(",")}]}""", token, method = "PUT")
    }

    protected fun account(email: String) = org.json.JSONObject(state.readText()).getJSONObject("accounts").let { all -> all.keys().asSequence().first { all.getJSONObject(it).getString("email") == email } }

    /** Whether the unique periodic work [name] has run a period: enqueued again, its next run due more than 10 minutes on. */
    protected fun periodDone(name: String) = androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(name).get().firstOrNull()?.let { it.state == androidx.work.WorkInfo.State.ENQUEUED &&
            it.nextScheduleTimeMillis - System.currentTimeMillis() > java.util.concurrent.TimeUnit.MINUTES.toMillis(10) } == true

    /** The activity that [main] opens next (within 10 s), through its lifecycle. */
    protected fun opened(main: android.app.Activity): org.robolectric.android.controller.ActivityController<out android.app.Activity> {
        idleUntil(10) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity!!
        return launch(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup()
    }

    /** The Compose node under [view] whose text (or an icon's description) is [text], as a rider finds it on the screen. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected fun composeNode(view: android.view.View, text: String): androidx.compose.ui.semantics.SemanticsNode? = when (view) {
        // Laid out as the display's next frame would draw it (Robolectric draws no frames).
        is androidx.compose.ui.platform.ViewRootForTest -> generateSequence(listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .firstOrNull { node -> node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true
                || node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.contains(text) == true }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeNode(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the Compose node whose text is [text] under [view], through the nearest clickable node that holds it. */
    protected fun tapCompose(view: android.view.View, text: String) {
        generateSequence(composeNode(view, text)) { it.parent }
            .first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
    }
}
