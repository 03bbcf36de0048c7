/*
 * Observer for the gift screen. Kind 0 renders each Renderer state the view model posts, and any
 * other kind handles the consent checkbox. The states lead to a toast followed by closing the
 * screen, a progress dialog, error displays, a success dialog naming the recipient, or a
 * verification dialog for an address with no known account, and several of them log analytics
 * events. The checkbox path logs checked or unchecked and pushes the value into the view model's
 * flagSubject.
 */
package app.gift

import android.widget.Toast
import app.callbacks.CapturedCallback
import app.support.emailSpannedText
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import travel.ticketless.app.activities.gift.GiftTicketActivity

class GiftTicketStateObserver(private val activity: GiftTicketActivity, private val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    val x = p1
    when(kind) {
      0 -> {
        val viewState = x as Renderer
        // This when has no else branch, so Renderer values not matched here are ignored.
        when(viewState) {
          Renderer.primary -> {
            Toast.makeText(activity, activity.getString(2132019057), Toast.LENGTH_SHORT).show()
            activity.finish()
          }
          // RecipientVerifier posts Renderer.secondary while the account lookup runs, so this
          // progress dialog covers that wait.
          Renderer.secondary -> activity.dialogManager.show(DialogKind.Progress("dialog:progress", activity.getString(2132017519), null))
          is GiftTicketErrorState -> {
            activity.analytics.logEvent("inbox_gift_failed", CapturedCallback(9, viewState))
            activity.showError(viewState.error)
          }
          is EmailSentState -> {
            logEvent(activity.analytics, "inbox_gift_successful")
            // The string resource is a format whose placeholder receives the recipient address.
            val message = activity.getString(2132017730).format(viewState.emailAddress)
            val action = DialogAction(DialogResponse.Button1, activity.getString(2132017530))
            activity.dialogManager.show(DialogKind.Success("dialog:success", message, action, true))
          }
          is VerifyRecipientState -> {
            val title = activity.getString(2132017728)
            val emailText = emailSpannedText(activity, viewState.emailAddress)
            val message = activity.getString(2132017727)
            val confirm = DialogAction(DialogResponse.Button1, activity.getString(2132018466))
            val cancel = DialogAction(DialogResponse.Cancel, activity.getString(2132017380))
            // The address is shown as spanned text between the title and the message, with confirm
            // and cancel buttons.
            activity.dialogManager.show(DialogKind.Verification("dialog:verify_recipient", title, emailText, message, confirm,
                cancel, false))
          }
          // Opened without a ticket chosen (the More tab's "Gift a ticket"): nothing to send, and the screen says
          // where a ticket is chosen.
          giftticket.NoGiftTickets -> activity.dialogManager.show(DialogKind.Error("dialog:error",
              activity.getString(travel.nornerio.app.R.string.gift_no_tickets), DialogAction(DialogResponse.Button1, activity.getString(2132017573))))
          is VerifyRecipientErrorState -> {
            // Reached when the account check in the submit flow fails, through
            // GiftTicketResultHandler kind 2.
            logEvent(activity.analytics, "inbox_gift_account_check_failed")
            activity.showError(viewState.error)
          }
        }
      }
      else -> {
        val hasChecked = x as Boolean
        // The Boolean when is exhaustive, so every checkbox change logs exactly one event.
        val event = when(hasChecked) {
          true -> "inbox_gift_consent_checked"
          false -> "inbox_gift_consent_unchecked"
        }
        logEvent(activity.analytics, event)
        (activity.viewModel as GiftingRecipientViewModel).flagSubject.onNext(hasChecked)
      }
    }
  }
}
