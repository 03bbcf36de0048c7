package travel.nornerio.app

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import travel.nornerio.app.activities.main.MainActivity

/** The account jobs: forced sign-in, Google sign-in's cancel, a wrong password, forgot password, your details, the trip menu, travel cards, remove ads. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppProcess() {

    /** The launcher's screen under the remote config [values] (active as a fetch makes them), the config put back after [block]. */
    private fun <T> configured(values: Map<String, String>, block: () -> T): T {
        val app = RuntimeEnvironment.getApplication()
        host.RemoteConfigValues.activate(app, values).let { idleUntil(10) { it.isComplete } }
        try {
            return block()
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    /** The screen that the launcher opens (the launcher, which finished, destroyed as Android does). */
    private fun launched(): android.app.Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
        return opened(splash.get()).get().also { splash.pause().stop().destroy() }
    }

    private fun tap(screen: android.app.Activity, id: Int) {
        idleUntil(10) { screen.findViewById<android.view.View>(id)?.isEnabled == true }
        tap(screen.findViewById<android.view.View>(id)!!)
    }

    private fun tap(view: android.view.View) {
        idleUntil(10) { view.isEnabled }
        view.performClick()
    }

    /** The forced flow's welcome, "Have account", and [email]'s sign-in; the forced sign-in screen. */
    private fun forcedSignIn(email: String): android.app.Activity {
        frames()
        val susi = launched()
        tap(susi, R.id.haveAccountButton)
        idleUntil(10) { susi.findViewById<TextView>(R.id.emailEditText) != null }
        susi.findViewById<TextView>(R.id.emailEditText)!!.text = email
        susi.findViewById<TextView>(R.id.passwordEditText)!!.text = "Tram-lines-42"
        tap(susi, R.id.submitButton)
        return susi
    }

    @Test
    fun aForcedSignInOpensTheMainScreen() = configured(mapOf("require_user_signed_in" to "true")) {
        createAccount("forced@example.org")
        val susi = forcedSignIn("forced@example.org")
        idleUntil(30) { shadowOf(susi).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name to true, shadowOf(susi).nextStartedActivity.component!!.className to susi.isFinishing)
    }

    @Test
    fun underRequiredVerificationAnUnverifiedSignInVerifiesFirst() = configured(mapOf("require_user_signed_in" to "true", "require_user_verified" to "true")) {
        val account = org.json.JSONObject(call("/accounts", """{"email":"unverified@example.org","firstName":"Ada","lastName":"Rider","password":"Tram-lines-42","emailMarketingOptIn":false}""")).getString("accountId")
        val susi = forcedSignIn("unverified@example.org")
        // The verification screen, not the main screen.
        idleUntil(30) { susi.findViewById<android.view.View>(R.id.doneButton)?.isShown == true }
        assertEquals(null to true, shadowOf(susi).peekNextStartedActivity() to (susi.findViewById<android.view.View>(R.id.doneButton)?.isShown == true))
        // "Re send" (each once the sheet before has gone): its sheet closes once the mail has gone; a second one's Cancel closes it at once.
        fun resendSheet(): android.app.Dialog? {
            idleUntil(5) { (susi as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment } }
            tap(susi, R.id.reSendButton)
            idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog()
        }
        ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.alert_primary_button)?.performClick()
        val sent = resendSheet()
        idleUntil(30) { sent?.isShowing != true }
        val cancelled = resendSheet()!!.apply { findViewById<android.view.View>(R.id.alert_primary_button)!!.performClick() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false to false, (sent?.isShowing == true) to cancelled.isShowing)
        // "Done" while the address is still unverified: the not-verified message.
        tap(susi, R.id.doneButton)
        val notVerified = susi.getString(R.string.dialog_message_email_verification_not_verified)
        idleUntil(30) { ShadowDialog.getLatestDialog()?.let { it.isShowing && notVerified in shown(it.window!!.decorView) } == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.let { it.isShowing && notVerified in shown(it.window!!.decorView) })
        // The rider follows the mailed link, then "Done": the main screen opens.
        call("/accounts/$account/verify?code=" + org.json.JSONObject(state.readText()).getJSONObject("accounts").getJSONObject(account).getString("verificationCode"), null)
        ShadowDialog.getLatestDialog()?.dismiss()
        tap(susi, R.id.doneButton)
        idleUntil(30) { shadowOf(susi).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(susi).nextStartedActivity.component!!.className)
    }

    @Test
    fun googleSignInsCancelClosesItsProgress() {
        frames()
        val signIn = launch(travel.ticketless.app.activities.susi.common.SusiActivity::class.java).setup().get()
        idleUntil(5) { "Sign in with Google" in shown(signIn.window.decorView) }
        shownTexts(signIn.window.decorView).first { it.text.toString() == "Sign in with Google" }.performClick()
        idleUntil(5) { shadowOf(signIn).peekNextStartedActivityForResult() != null }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        // Google's sign-in screen ends cancelled here (no sign-in service runs) and hands its result back.
        val request = shadowOf(signIn).nextStartedActivityForResult
        val google = launch(Class.forName(request.intent.component!!.className).asSubclass(android.app.Activity::class.java), request.intent).setup().get()
        idleUntil(5) { google.isFinishing }
        shadowOf(signIn).receiveResult(request.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        // "Signing in…" closes; the sign-in screen stays, open to another try.
        idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(false to false, (ShadowDialog.getLatestDialog()?.isShowing == true) to signIn.isFinishing)
    }

    @Test
    fun aWrongPasswordIsToldUnderThePasswordFieldAlone() {
        createAccount("wrong@example.org")
        frames()
        val signIn = launch(travel.ticketless.app.activities.susi.common.SusiActivity::class.java).setup().get()
        idleUntil(10) { signIn.findViewById<TextView>(R.id.emailEditText) != null }
        signIn.findViewById<TextView>(R.id.emailEditText)!!.text = "wrong@example.org"
        signIn.findViewById<TextView>(R.id.passwordEditText)!!.text = "Bus-lanes-17"
        tap(signIn, R.id.submitButton)
        val password = signIn.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.passwordLayout)!!
        idleUntil(30) { password.error != null }
        // "Signing in…" closes, and no dialog stands over the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(signIn.getString(R.string.error_invalid_username_or_password) to false, password.error.toString() to ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun forgotPasswordsPageSendsTheResetMail() {
        createAccount("forgot@example.org")
        frames()
        val signIn = launch(travel.ticketless.app.activities.susi.common.SusiActivity::class.java).setup().get()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        tap(signIn, R.id.forgotPasswordButton)
        // The browser opens the identity server's page, which asks the address; sent, the stand-in mails the reset link.
        val app = RuntimeEnvironment.getApplication()
        idleUntil(5) { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity.dataString!!
        assertEquals(true, "name=\"email\"" in call(page.substringAfter("127.0.0.1:8080"), null))
        val sent = call(page.substringAfter("127.0.0.1:8080"), "email=forgot%40example.org", type = "application/x-www-form-urlencoded")
        assertEquals(true to true, ("forgot@example.org" in sent) to ("reset your password" in state.readText()))
    }

    @Test
    fun yourDetailsSavesTheNamesAndAsksForAFirstName() {
        createAccount("details2@example.org")
        frames()
        launch(MainActivity::class.java).setup()
        signIn("details2@example.org")
        val details = launch(travel.nornerio.app.activities.userDetails.UserDetailsActivity::class.java).setup().get()
        idleUntil(10) { "Ada" in shown(details.window.decorView) }
        tap(details, R.id.edit_button)
        val first = details.findViewById<TextView>(R.id.first_edit_text)!!
        idleUntil(5) { first.isEnabled }
        // An empty first name: the app's message, and Save off.
        first.text = ""
        idleUntil(2) { false }
        assertEquals(listOf(true, false), listOf("Enter your first name" in shown(details.window.decorView), details.findViewById<android.view.View>(R.id.id_confirm_button)!!.isEnabled))
        first.text = "Grace"
        details.findViewById<TextView>(R.id.second_edit_text)!!.text = "Hopper"
        tap(details, R.id.id_confirm_button)
        idleUntil(10) { "Grace" in state.readText() }
        assertEquals(true, "\"Hopper\"" in state.readText())
        // Reopened, the screen shows the saved names (the app keeps the user it saved).
        val reopened = launch(travel.nornerio.app.activities.userDetails.UserDetailsActivity::class.java).setup().get()
        idleUntil(10) { "Hopper" in shown(reopened.window.decorView) }
        assertEquals(true, "Hopper" in shown(reopened.window.decorView))
        // Delete asks for its confirmation switch first; switched on, it deletes the account at the stand-in.
        tap(details, R.id.delete_account_button)
        fun confirmation() = ShadowDialog.getShownDialogs().firstOrNull { "Type DELETE to confirm" in shown(it.window!!.decorView) }
        idleUntil(5) { confirmation() != null }
        val delete = confirmation()!!.findViewById<android.view.View>(R.id.alert_primary_button)!!
        assertEquals(false, delete.isEnabled)
        confirmation()!!.findViewById<android.widget.CompoundButton>(R.id.verification_dialog_content_switch_material)!!.isChecked = true
        tap(delete)
        fun accounts() = org.json.JSONObject(state.readText()).getJSONObject("accounts").let { all -> all.keys().asSequence().map { all.getJSONObject(it).getString("email") }.toList() }
        idleUntil(10) { "details2@example.org" !in accounts() }
        assertEquals(false, "details2@example.org" in accounts())
    }

    /** The window other than [screen]'s that shows [text] (a menu opens in a popup window of its own). */
    private fun popupWith(screen: android.app.Activity, text: String) =
        android.view.WindowManagerGlobal.getInstance().windowViews.firstOrNull { it != screen.window.decorView && composeNode(it, text) != null }

    @Test
    fun aTripsSupportMenuOpensItsHelpPage() {
        // A trip at the stand-in: a rider's check-in.
        val email = "tripmenu@example.org"
        createAccount(email)
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        call("/passenger-events", """[{"type":"CheckIn","timestamp":"${java.time.ZonedDateTime.now().minusMinutes(20)}"}]""", token)
        frames()
        launch(MainActivity::class.java).setup()
        signIn(email)
        val trips = launch(travel.ticketless.app.activities.triphistory.TripHistoryActivity::class.java).setup().get()
        idleUntil(30) { composeNode(trips.window.decorView, "Mobile ticket") != null }
        // The trip's row opens on its card, whose "Get help" opens the menu; its "Get help" opens the support page for the trip.
        tapCompose(trips.window.decorView, "Mobile ticket")
        idleUntil(5) { composeNode(trips.window.decorView, "Get help") != null }
        tapCompose(trips.window.decorView, "Get help")
        idleUntil(5) { popupWith(trips, "Get help") != null }
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        tapCompose(popupWith(trips, "Get help")!!, "Get help")
        idleUntil(5) { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to true, page.action to (page.data!!.path!!.startsWith("/id/app-support-contact-") && page.data!!.getQueryParameter("trip") != null))
    }

    @Test
    fun removeAdsIsBoughtOnlyWhenATestMarksItBought() = configured(mapOf("remove_ads_product_id" to "remove_ads")) {
        frames()
        val main = launch(MainActivity::class.java).setup().get()
        // The ads the screens show (the main screen binds them once its onboarding is closed).
        val ads = org.koin.core.context.GlobalContext.get().get<app.ads.MainViewModelHolder>() as app.ads.AdManager
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavMain)!!.selectedItemId = R.id.account
        idleUntil(10) { composeNode(main.window.decorView, "Remove adverts") != null }
        tapCompose(main.window.decorView, "Remove adverts")
        fun dialog() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<android.view.View>(R.id.buttonBuy) != null }
        idleUntil(5) { dialog() != null }
        // Play's purchase flow (the billing stand-in's) ends not bought: the offer stays.
        tap(dialog()!!.findViewById<android.view.View>(R.id.buttonBuy)!!)
        idleUntil(3) { false }
        assertEquals(true to true, (dialog() != null) to (composeNode(main.window.decorView, "Remove adverts") != null))
        // The test's own call marks the product bought; restoring reads it: the offer and the ads go.
        standins.billing.ShadowBillingClient.markBought("remove_ads")
        try {
            tap(dialog()!!.findViewById<android.view.View>(R.id.buttonRestore)!!)
            idleUntil(10) { composeNode(main.window.decorView, "Remove adverts") == null }
            idleUntil(5) { ads.adsEnabledSubject.value == false }
            assertEquals(false to false, (composeNode(main.window.decorView, "Remove adverts") != null) to ads.adsEnabledSubject.value)
        } finally {
            standins.billing.ShadowBillingClient.reset()
        }
    }

    /** The first text field under [view] (a Compose node that takes typed text). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun textField(view: android.view.View): androidx.compose.ui.semantics.SemanticsNode? = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> generateSequence(listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().firstOrNull { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textField(view.getChildAt(it)) }
        else -> null
    }

    /** [email]'s travel cards screen, signed in, with two cards the rider registered before (smartcards by their numbers, at the stand-in). */
    private fun cardList(email: String): androidx.activity.ComponentActivity {
        createAccount(email)
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        listOf("6335 9712 3456", "6335 9798 7654").forEach { call("/travel-tokens/types/Smartcard/registrations", """{"smartcardNumber":"$it"}""", token) }
        frames()
        launch(MainActivity::class.java).setup()
        signIn(email)
        val cards = launch(travel.ticketless.app.activities.pelmetor.PelmeTorActivity::class.java).setup().get()
        idleUntil(10) { composeNode(cards.window.decorView, "Smartcard 7654") != null }
        return cards
    }

    private fun savedCards(email: String) = org.json.JSONObject(state.readText()).getJSONObject("accounts").let { all -> all.keys().asSequence().map { all.getJSONObject(it) }.first { it.getString("email") == email } }.getJSONArray("travelTokens")

    @Test
    fun signedInTheTravelCardsSyncComesRoundInHours() {
        createAccount("cards@example.org")
        signIn("cards@example.org")
        // The travel-token sync, scheduled on sign-in, every travel_tokens_refresh_hours (24 by default) in hours.
        val work = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun period() = work.getWorkInfosForUniqueWork("travel_tokens").get().firstOrNull()?.periodicityInfo?.repeatIntervalMillis
        idleUntil(10) { period() != null }
        assertEquals(java.util.concurrent.TimeUnit.HOURS.toMillis(24), period())
    }

    @Test
    fun travelCardsAreAddedRenamedAndDeletedFromTheList() {
        val email = "cardlist@example.org"
        val cards = cardList(email)
        val screen = cards.window.decorView
        // The toolbar's "Add card" opens the card types (the one the app registers, contactless, goes on to its registration).
        cards.findViewById<android.view.View>(R.id.action_add_travel_token)!!.performClick()
        idleUntil(10) { composeNode(screen, "Contactless card") != null }
        assertEquals(true, composeNode(screen, "Contactless card") != null)
        cards.onBackPressedDispatcher.onBackPressed()
        idleUntil(10) { composeNode(screen, "Edit") != null }
        // Edit: a card deleted comes back with the snackbar's "Undo"; deleted again, and the other renamed, "Done" saves the list.
        tapCompose(screen, "Edit")
        idleUntil(5) { composeNode(screen, "Delete") != null }
        tapCompose(screen, "Delete")
        idleUntil(5) { composeNode(screen, "Undo") != null }
        tapCompose(screen, "Undo")
        idleUntil(5) { composeNode(screen, "Smartcard 3456") != null && composeNode(screen, "Smartcard 7654") != null }
        tapCompose(screen, "Delete")
        idleUntil(5) { composeNode(screen, "Delete") == null }
        val nickname = textField(screen)!!
        nickname.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Work card"))
        cards.findViewById<android.view.View>(R.id.action_save_travel_tokens)!!.performClick()
        idleUntil(10) { "Work card" in state.readText() }
        val saved = savedCards(email)
        assertEquals(1 to "Work card", saved.length() to saved.getJSONObject(0).getString("nickname"))
    }

    @Test
    fun travelCardsAreReorderedByDraggingOnTheList() {
        val cards = cardList("reorder@example.org")
        val screen = cards.window.decorView
        tapCompose(screen, "Edit")
        idleUntil(5) { composeNode(screen, "Move Smartcard 7654") != null }
        // The second card dragged by its handle onto the first, then "Done" saves the order.
        host.Drag.along(screen, { composeNode(screen, it) }, "Move Smartcard 7654", "Move Smartcard 3456")
        cards.findViewById<android.view.View>(R.id.action_save_travel_tokens)!!.performClick()
        idleUntil(10) { savedCards("reorder@example.org").getJSONObject(0).getString("smartcardNumber").endsWith("7654") }
        assertEquals("6335 9712 3456", savedCards("reorder@example.org").getJSONObject(1).getString("smartcardNumber"))
    }
}
