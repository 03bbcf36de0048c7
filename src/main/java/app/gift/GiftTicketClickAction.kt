/*
 * Click handler for the gift screen whose kind picks the action: submit the entered email, confirm
 * sending to an unknown account, dismiss the error dialog, or close the activity. The submit path
 * logs an analytics event and takes the first valid address from the view model's query subject.
 * It then checks that address for an existing account and routes the outcome to the result
 * handlers. That subscription is added to the view model's disposables.
 */
package app.gift

import app.util3.ErrorDialogHelper
import co.zenbevo.android.lib.analytics.logEvent
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeWhile
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import travel.ticketless.app.activities.gift.GiftTicketActivity

class GiftTicketClickAction(private val activity: GiftTicketActivity, private val kind: Int) : () -> Unit {
  override fun invoke() {
    when(kind) {
      0 -> {
        logEvent(activity.analytics, "inbox_gift_email_submitted")
        val viewModel = activity.viewModel as GiftingRecipientViewModel
        val scheduler = Schedulers.io()
        val observeOn = viewModel.queryInputSubject.subscribeOn(scheduler).observeOn(scheduler)
        // Take the entered address while it is a valid email, then verify the first one
        val validEmails = ObservableTakeWhile(observeOn, GiftTicketEmailFilter.emailValidityFilterAlt)
        val firstEmail = ObservableElementAtSingle(validEmails, 0L, null)
        // subscribeBy takes the error handler first, so failures reach handler kind 2, which posts
        // VerifyRecipientErrorState. Results reach kind 3, which either searches or asks the user
        // to verify the recipient.
        val disposable = SingleFlatMap(firstEmail, RecipientVerifier(viewModel)).subscribeBy(GiftTicketResultHandler(viewModel, 2),
            GiftTicketResultHandler(viewModel, 3))
        viewModel.disposables.add(disposable)
      }
      1 -> {
        logEvent(activity.analytics, "inbox_gift_unknown_account_confirmed")
        val viewModel = activity.viewModel as GiftingRecipientViewModel
        // The user confirmed an address with no known account, so the search runs without a second
        // check.
        viewModel.subscribeToSearch()
      }
      2 -> {
        val dialogManager = activity.dialogManager
        ErrorDialogHelper.dismiss(dialogManager)
      }
      else -> {
        val activity = activity
        activity.finish()
      }
    }
  }
}
