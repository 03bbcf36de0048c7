package travel.nornerio.app

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.Backend
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.purchase.PurchaseActivity

/** Buying through to its end: each payment provider's stand-in, the purchase bar, quantity and the post-purchase screen. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : AppProcess() {

    /** [email]'s verified account with a saved method of [definition] (its last used), signed in, on the checkout of [price]'s first ticket type of [agency]. */
    private fun checkout(email: String, definition: String, agency: String = "NTRAM", price: String = "From £2.00"): Activity {
        createAccount(email)
        val token = org.json.JSONObject(call("/connect/token", "grant_type=password&client_id=nornerio&username=$email&password=Tram-lines-42", type = "application/x-www-form-urlencoded")).getString("access_token")
        call("/accounts/${account(email)}/paymentMethods", """{"paymentDefinitionId":"$definition","name":"Visa","descriptor":"4242","providerSourceId":"pm_card_visa"}""", token)
        frames()
        launch(MainActivity::class.java).setup()
        signIn(email)
        val purchase = launch(PurchaseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java).putExtra("AGENCY_ID", agency)).setup().get()
        tap(purchase, price)
        idleUntil(30) { purchase.findViewById<View>(R.id.viewClickOverlay)?.isShown == true }
        purchase.findViewById<View>(R.id.viewClickOverlay)!!.performClick()
        idleUntil(30) { "Total" in shown(purchase.window.decorView) && purchase.findViewById<View>(R.id.purchaseBarBuyProductButton)?.isShown == true }
        return purchase
    }

    private fun tap(activity: Activity, text: String) {
        idleUntil(60) { text in shown(activity.window.decorView) }
        generateSequence<View>(shownTexts(activity.window.decorView).first { it.text.toString() == text }) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** The purchase bar's Buy, the screens started before it left behind. */
    private fun buy(purchase: Activity) {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        purchase.findViewById<View>(R.id.purchaseBarBuyProductButton)!!.performClick()
    }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shown(it) }.orEmpty()

    /**
     * The screens that [from] starts, run as Android runs them until [done]: each through its lifecycle, one that
     * finishes handing its result to the one below; an intent that clears the top to a running singleTop screen (a
     * payment page's return address) is handed to it.
     */
    private fun follow(from: Activity, done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val stack = ArrayDeque<ActivityController<out Activity>>()
        idleUntil(60) {
            shadowOf(app).nextStartedActivity?.let { next ->
                val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: return@let
                val running = stack.firstOrNull { it.get().javaClass.name == name }
                if (running != null && next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
                    while (stack.first() !== running) stack.removeFirst().pause().stop().destroy()
                    running.newIntent(next)
                } else {
                    stack.addFirst(launch(Class.forName(name).asSubclass(Activity::class.java), next).setup())
                }
            }
            stack.firstOrNull()?.takeIf { it.get().isFinishing }?.let { top ->
                stack.removeFirst().pause().stop().destroy()
                shadowOf(stack.firstOrNull()?.get() ?: from).receiveResult(top.intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
            }
            done()
        }
    }

    @Test
    fun aSignedOutRidersCheckoutIsPricedAndItsBarAsksToSignIn() {
        frames()
        launch(MainActivity::class.java).setup()
        val purchase = launch(PurchaseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PurchaseActivity::class.java).putExtra("AGENCY_ID", "NTRAM")).setup().get()
        tap(purchase, "From £2.00")
        idleUntil(30) { purchase.findViewById<View>(R.id.viewClickOverlay)?.isShown == true }
        purchase.findViewById<View>(R.id.viewClickOverlay)!!.performClick()
        // The stand-in prices the basket of a rider not signed in: the list, and the bar's sign-in in place of a payment method.
        val signIn = { purchase.findViewById<View>(R.id.purchaseBarSignInButton)?.isShown == true }
        idleUntil(30) { "Total" in shown(purchase.window.decorView) && signIn() }
        assertEquals(listOf(true, true), listOf("Total" in shown(purchase.window.decorView), signIn()))
    }

    @Test
    // The start's screen, on which the Week ticket (the list's third) is in view.
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aLittlePayCardIsDeclinedOnItsPaymentPageAndTheBarComesBack() {
        // A ticket active from purchase, paid with the checkout's own button: it warns of the screen lock before paying, as Buy does.
        val purchase = checkout("littlepay@example.org", "littlepay", "UK_TNDS_NOC_IPSW", "Buy for £20.00")
        // LittlePay's card has no view of its own in the purchase bar: the bar asks to choose a method.
        assertEquals(true, purchase.getString(R.string.purchase_bar_select_payment) in shown(purchase.window.decorView))
        val change = purchase.findViewById<View>(R.id.purchaseBarPaymentMethodButton)!!
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        tap(purchase, "Checkout purchase")
        val lock = purchase.getString(R.string.device_lock_warning_button)
        idleUntil(10) { lock in dialog() }
        shownTexts(ShadowDialog.getLatestDialog()!!.window!!.decorView).first { it.text.toString() == lock }.performClick()
        // The controls are off while the purchase runs (its payment page open).
        idleUntil(10) { !change.isEnabled }
        assertEquals(false, change.isEnabled)
        // LittlePay's page (the stand-in's) declines the card: the app's declined message, the controls back on.
        val declined = purchase.getString(R.string.purchase_failed_declined_message)
        follow(purchase) { declined in dialog() }
        assertEquals(listOf(declined), dialog().filter { it == declined })
        assertEquals(true, change.isEnabled)
    }

    @Test
    fun aGooglePaySheetLeftUnpaidEndsThePurchaseAsCancelled() {
        val purchase = checkout("googlepay@example.org", "googlepay-littlepay")
        val change = purchase.findViewById<View>(R.id.purchaseBarPaymentMethodButton)!!
        buy(purchase)
        idleUntil(10) { !change.isEnabled }
        // The Google Pay sheet (its stand-in) ends cancelled: no message, the progress closed and the controls back on.
        follow(purchase) { change.isEnabled }
        assertEquals(true, change.isEnabled)
        assertEquals(emptyList<String>(), dialog())
    }

    @Test
    fun stripesGooglePayOnADeviceThatCannotPayEndsInThePaymentFailedMessage() {
        val purchase = checkout("stripe-googlepay@example.org", "googlepay")
        buy(purchase)
        // The wallet's stand-in answers that the device can't pay with Google Pay: Stripe's handler ends failed, nothing charged.
        val failed = purchase.getString(R.string.purchase_error_message_payment_failed)
        follow(purchase) { failed in dialog() }
        assertEquals(listOf(failed), dialog().filter { it == failed })
    }

    @Test
    fun aCheckoutTheStandInCompletesEndsOnTheConfirmation() {
        val email = "paid@example.org"
        val purchase = checkout(email, "card-stripe")
        // The test's own call: the stand-in answers the rider's basket as paid (no payment provider runs here).
        val baskets = org.json.JSONObject(state.readText()).getJSONObject("baskets")
        baskets.keys().asSequence().filter { baskets.getJSONObject(it).getString("accountId") == account(email) }.forEach(Backend::markPaid)
        // The purchase bar shows the rider's card by its number (Stripe's view of the method).
        assertEquals(true, "4242" in shown(purchase.findViewById<View>(R.id.purchaseBarPaymentMethodContainer)!!))
        buy(purchase)
        // The confirmation: the ticket bought, how it activates and validates, and its Close button, which leaves the purchase.
        idleUntil(30) { purchase.getString(R.string.dialog_action_close) in shown(purchase.findViewById<View>(R.id.purchase_nav_host)!!) }
        val confirmation = shown(purchase.findViewById<View>(R.id.purchase_nav_host)!!)
        assertEquals(listOf(purchase.getString(R.string.post_purchase_title), "Tram single", "City zone", purchase.getString(R.string.dialog_action_close)),
            confirmation.filter { it in listOf(purchase.getString(R.string.post_purchase_title), "Tram single", "City zone", purchase.getString(R.string.dialog_action_close)) })
        assertEquals(true, confirmation.any { it.startsWith(purchase.getString(R.string.post_purchase_activation_hint)) })
        // The purchase's progress is closed over the confirmation.
        assertEquals(emptyList<String>(), dialog())
        purchase.findViewById<View>(R.id.buttonDone)!!.performClick()
        idleUntil(5) { purchase.isFinishing }
        assertEquals(true, purchase.isFinishing)
    }

    @Test
    fun aTicketTypeThatAllowsSeveralIsPricedForTheQuantityChosen() {
        val purchase = checkout("two@example.org", "card-stripe", "UK_TNDS_NOC_IPSW", "From £1.00")
        // The bus single's adult type allows up to five in one basket (multiplePurchase): the stepper is shown at one.
        assertEquals(listOf("1", "£2.00"), listOf(composeNode(purchase.window.decorView, "1")?.let { "1" }, "£2.00".takeIf { it in shown(purchase.window.decorView) }))
        tapCompose(purchase.window.decorView, purchase.getString(R.string.quantity_increase))
        // The basket is quoted again for two: the stand-in prices it at twice the single price.
        idleUntil(30) { "£4.00" in shown(purchase.window.decorView) }
        assertEquals(true, "£4.00" in shown(purchase.window.decorView))
    }

    @Test
    fun theVaultsAddListsTheDefinitionsAndEachProvidersAddRunsToItsEnd() {
        createAccount("add@example.org")
        frames()
        launch(MainActivity::class.java).setup()
        signIn("add@example.org")
        val vault = launch(travel.nornerio.app.activities.vault.PaymentVaultActivity::class.java).setup().get()
        idleUntil(30) { "You have no saved payment methods." in shown(vault.window.decorView) }
        vault.findViewById<View>(R.id.paymentMethodsAddButton)!!.performClick()
        // The payment definitions the app has a handler for, under the add screen's title.
        idleUntil(30) { "Google Pay (LittlePay)" in shown(vault.window.decorView) }
        assertEquals(listOf(vault.getString(R.string.payment_vault_add_title), "Card", "Google Pay", "LittlePay", "Google Pay (LittlePay)"),
            shown(vault.window.decorView).filter { it in listOf(vault.getString(R.string.payment_vault_add_title), "Card", "Google Pay", "LittlePay", "Google Pay (LittlePay)") })
        // LittlePay's add needs no screen of its own: the method is saved at the stand-in and the vault lists it.
        tap(vault, "LittlePay")
        val listed = { vault.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.paymentMethodsRecycler)?.takeIf { it.isShown }?.adapter?.itemCount == 1 }
        idleUntil(30) { listed() }
        assertEquals(true, listed() && state.readText().contains("\"paymentDefinitionId\": \"littlepay\""))
        // The card's add opens Stripe's add-card screen for the stand-in's set-up session.
        vault.findViewById<View>(R.id.paymentMethodsAddButton)!!.performClick()
        tap(vault, "Card")
        var opened = false
        idleUntil(30) { opened = opened || generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity::class.java.name }; opened }
        assertEquals(true, opened)
    }
}
