/*
 * Deferred actions built from three untyped captured arguments whose types depend on kind. Kind 0
 * fills the email field with a given address and feeds it to the view model. Kind 1 passes the
 * current account view state and the dialog manager to the coordinator's gift flow. Any other kind
 * runs a callback once a bottom panel reaches a requested state.
 */
package app.gift

import androidx.compose.ui.text.TextRange
import app.account2.ViewState
import app.compose.AccountUiStateHolder
import app.util.DialogManager
import app.compose.MutableValueState
import androidx.compose.ui.text.input.TextFieldValue
import app.account2.AccountCoordinator
import java.util.Optional
import travel.ticketless.app.activities.gift.GiftTicketActivity
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.ticketless.app.ui.panel.PendingStateCallback
import app.callbacks.CapturedCallback

class GiftTicketDeferredAction(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val kind: Int) : () -> Unit {
  override fun invoke() {
    when(kind) {
      0 -> {
        val text = firstArg as String
        val activity = secondArg as GiftTicketActivity
        val emailAddressValue = thirdArg as MutableValueState<TextFieldValue>
        val newValue = TextFieldValue(text, TextRange(text.length, text.length))
        emailAddressValue.value = newValue
        val viewModel = activity.viewModel as GiftingRecipientViewModel
        // Clears the sign-in result with an empty Optional before the new address enters the query
        // subject.
        viewModel.signInResultHandler.onNext(Optional.empty())
        viewModel.queryInputSubject.onNext(text)
      }
      1 -> {
        val accountCoordinator = firstArg as AccountCoordinator
        val accountUiState = secondArg as AccountUiStateHolder
        val dialogManager = thirdArg as DialogManager
        accountCoordinator.onGiftTicket(accountUiState.value as ViewState, dialogManager)
      }
      else -> {
        val state = firstArg as BottomPanelFragment.State
        val target = secondArg as BottomPanelFragment
        val transformation = thirdArg as () -> Unit
        val behavior = target.bottomSheetBehavior()
        // When the sheet is already in the requested state, the callback runs at once. A missing
        // behavior gives null, which never equals the state, and then no callback is registered
        // either.
        if (state == (if (behavior != null) BottomPanelFragment.stateOf(behavior.state) else null)) {
          (transformation)()
        } else {
          // Run the callback once the sheet reaches the requested state
          (target.bottomSheetBehavior())?.addBottomSheetCallback(PendingStateCallback(target, state, transformation))
        }
      }
    }
  }
}
