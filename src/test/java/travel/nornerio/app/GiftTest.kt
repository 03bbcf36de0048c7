/*
 * Prepares a giver through the base class (account, a bought NBUS-SINGLE ticket, sign-in), opens
 * GiftTicketActivity, and then works its Compose screen through semantics nodes rather than views.
 * node searches the view tree level by level for Compose roots, lays each one out, and searches
 * its unmerged semantics tree for the first node that carries a key. address and the clear-button
 * step call those nodes' actions directly. sendEnabled and dialog read back what the tests assert:
 * whether Send's clickable node is disabled, and the texts of a showing dialog. Each test uses its
 * own giver address.
 */
package travel.nornerio.app

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import travel.nornerio.app.activities.gift.GiftTicketActivity
import travel.nornerio.app.activities.main.MainActivity

/** The gift screen's cases beside a verified recipient (AppStartTest): an empty address, an unknown one, no ticket chosen. */
@RunWith(RobolectricTestRunner::class)
class GiftTest : AppProcess() {

    /** The gift screen of [email]'s single (bought for it), signed in; with no ticket when [ticket] is false (the More tab's "Gift a ticket"). */
    private fun giftScreen(email: String, ticket: Boolean = true): Activity {
        createAccount(email)
        buy(email, "NBUS-SINGLE", "NBUS-SINGLE-ADULT")
        frames()
        launch(MainActivity::class.java).setup()
        signIn(email)
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftTicketActivity::class.java)
        // keys().next() takes the first key under tickets in the state file; it throws if tickets
        // is empty.
        if (ticket) intent.putStringArrayListExtra("GIFT_TICKET_IDS", arrayListOf(org.json.JSONObject(state.readText()).getJSONObject("tickets").keys().next()))
        val gift = launch(GiftTicketActivity::class.java, intent).setup().get()
        // Returns only once Send exists, so callers can act on the screen at once.
        idleUntil(10) { composeNode(gift.window.decorView, "Send") != null }
        return gift
    }

    /**
     * Breadth-first: each level holds the children of the previous level's ViewGroups, and the
     * walk ends at an empty level. measureAndLayoutForTest updates each Compose root before its
     * semantics tree is walked the same way. first throws when no node holds the key, so a missing
     * control fails here.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun node(gift: Activity, key: SemanticsPropertyKey<*>): SemanticsNode = generateSequence(listOf(gift.window.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten()
        .filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().flatMap { root -> generateSequence(listOf(root.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
        .first { key in it.config }

    /** Types [address] and ticks the consent, as the rider does. */
    private fun address(gift: Activity, address: String) {
        // The first node with SetText is taken as the address field and the first with
        // ToggleableState as the consent; the consent is ticked through its OnClick.
        node(gift, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(address))
        node(gift, SemanticsProperties.ToggleableState).config[SemanticsActions.OnClick].action!!()
    }

    /**
     * The "Send" text node need not be the clickable one, so the walk climbs parents to the first
     * node with OnClick; Send counts as enabled when that node lacks Disabled.
     */
    private fun sendEnabled(gift: Activity) = SemanticsProperties.Disabled !in generateSequence(composeNode(gift.window.decorView, "Send")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config

    /**
     * Only a showing latest dialog counts; with none, orEmpty gives an empty list, so every
     * containment check is false.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shown(it) }.orEmpty()

    @Test
    fun anEmptyAddressSendsNothing() {
        val gift = giftScreen("empty-giver@example.org")
        address(gift, "")
        // The condition never holds, so the whole limit passes and the field's change settles
        // before Send is read.
        idleUntil(2) { false }
        assertEquals(false, sendEnabled(gift))
    }

    @Test
    fun aClearedAddressSendsNothing() {
        val gift = giftScreen("clear-giver@example.org")
        address(gift, "nobody@example.org")
        // Send must first become enabled, so the later false can only come from clearing.
        idleUntil(5) { sendEnabled(gift) }
        // The field's clear button, the one button inside the address field.
        generateSequence(node(gift, SemanticsActions.SetText).children) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // A fixed wait, as in anEmptyAddressSendsNothing.
        idleUntil(2) { false }
        assertEquals(false, sendEnabled(gift))
    }

    @Test
    fun anAddressWithNoAccountIsAskedAboutBeforeSending() {
        val gift = giftScreen("unknown-giver@example.org")
        address(gift, "nobody@example.org")
        idleUntil(5) { sendEnabled(gift) }
        tapCompose(gift.window.decorView, "Send")
        // The stand-in knows no account of the address: the app asks before sending (its verify dialog), and nothing is sent yet.
        idleUntil(20) { gift.getString(R.string.gift_verify_recipient_title) in dialog() }
        // filter keeps only the two expected texts in display order, so the list equals the pair
        // only if the title and the message each appear once, title first.
        assertEquals(listOf(gift.getString(R.string.gift_verify_recipient_title), gift.getString(R.string.gift_verify_recipient_message)),
            dialog().filter { it == gift.getString(R.string.gift_verify_recipient_title) || it == gift.getString(R.string.gift_verify_recipient_message) })
        // Its buttons: a generic confirm, and cancel.
        assertEquals(true, dialog().containsAll(listOf(gift.getString(R.string.dialog_positive_confirm), gift.getString(R.string.dialog_negative_cancel))))
        // No "sent you" in the state file is the check that nothing was sent.
        assertEquals(false, state.readText().contains("sent you"))
    }

    @Test
    fun noTicketChosenIsSaid() {
        // ticket = false leaves GIFT_TICKET_IDS out of the intent, while giftScreen still waits
        // for Send.
        val gift = giftScreen("none-giver@example.org", ticket = false)
        idleUntil(10) { gift.getString(R.string.gift_no_tickets) in dialog() }
        // Equality with a one-item list means the message is shown exactly once.
        assertEquals(listOf(gift.getString(R.string.gift_no_tickets)), dialog().filter { it == gift.getString(R.string.gift_no_tickets) })
    }
}
