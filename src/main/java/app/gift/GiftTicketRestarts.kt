package app.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import travel.ticketless.app.activities.gift.GiftTicketActivity
import travel.ticketless.app.ui.composable.ProgressBar

/*
 * The gift screen's composables as their restart lambda (GiftTicketActionHandler) calls them: with
 * the composer and the changed flags handed over explicitly, through GiftTicketCalls (Java).
 */

@JvmName("contentWithComposer")
fun GiftTicketActivity.Content(composer: Composer, changed: Int) = GiftTicketCalls.content(this, composer, changed)

/** The recipient's fields: the activity draws them as GiftRecipient (the e-mail input and its suggestions). */
@JvmName("recipientFieldsWithComposer")
fun GiftTicketActivity.RecipientFields(composer: Composer, changed: Int) =
    GiftTicketCalls.recipientFields(this, composer, changed)

@JvmName("sendButtonWithComposer")
fun GiftTicketActivity.SendButton(composer: Composer, changed: Int) = GiftTicketCalls.sendButton(this, composer, changed)

@JvmName("topBarWithComposer")
fun GiftTicketActivity.TopBar(composer: Composer, changed: Int) = GiftTicketCalls.topBar(this, composer, changed)

@JvmName("headingWithComposer")
fun GiftTicketActivity.Heading(composer: Composer, changed: Int) = GiftTicketCalls.heading(this, composer, changed)

/** The gift screen while it loads: the app's progress bar, running. */
@Composable
fun GiftTicketActivity.LoadingIndicator() {
    ProgressBar(loading = true) {}
}

@JvmName("loadingIndicatorWithComposer")
fun GiftTicketActivity.LoadingIndicator(composer: Composer, changed: Int) =
    GiftTicketCalls.loadingIndicator(this, composer, changed)
