/*
 * Turns checkout values into changes on a purchase bar fragment, with the role picked by the tag
 * given at construction. With tag 0, each view state swaps the child fragment in the bar's
 * container. With any other tag, each purchase outcome is logged as an analytics event and shown,
 * updated or closed through the fragment's dialog manager. Dialogs are found by string keys, so
 * the progress dialog opened for Progress is the one Aborted later closes by the same key.
 */
package app.product

import app.navigation.PostPurchaseActivityHolder
import util.messageFor
import app.util3.dismissProgressDialog
import checkout.Aborted
import checkout.Completed
import checkout.Declined
import checkout.ErrorState
import checkout.LoadingStatus
import checkout.NoUserStatus
import checkout.PaymentStatus
import checkout.ProbableFailure
import checkout.Progress
import checkout.ReadyStatus
import checkout.SmartcardStatus
import checkout.UnauthorizedStatus
import checkout.ViewStateBase
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import com.google.firebase.analytics.FirebaseAnalytics
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarAddFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarProgressFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarSelectStartDateFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment

/**
 * One instance serves one role for its whole life, because the tag never changes after
 * construction.
 */
class PurchaseBarFragmentObserver(val fragment: PurchaseBarFragment,
                                  val tag: Int) : Function1<Any, Any> {
  /**
   * The value's type depends on the tag: with tag 0 a value that is not a ViewStateBase throws
   * ClassCastException.
   */
  override fun invoke(value: Any): Any {
    when (tag) {
      // Shows the bar fragment that matches the current checkout state
      0 -> {
        // Each state passes a fragment class, not an instance, so the manager creates a new
        // fragment with no arguments and replaces whatever bar fragment was showing. Any state not
        // listed throws instead of leaving the old bar in place.
        fragment.childFragmentManager
            .beginTransaction()
            .replace(R.id.purchaseBarFragmentContainer, when (value as ViewStateBase) {
              is UnauthorizedStatus -> PurchaseBarSignInFragment::class.java
              is NoUserStatus -> PurchaseBarConfirmEmailFragment::class.java
              is PaymentStatus -> PurchaseBarAddFragment::class.java
              is SmartcardStatus -> PurchaseBarSelectStartDateFragment::class.java
              is ReadyStatus -> PurchaseBarPaymentFragment::class.java
              is LoadingStatus -> PurchaseBarProgressFragment::class.java
              else -> throw NoWhenBranchMatchedException()
            }, null)
            .commit()
      }
      // Reports purchase progress through analytics and dialogs
      else -> {
        // This when is a statement, so a value of any other type is ignored with no dialog and no
        // event.
        when (value) {
          is Progress -> {
            val paymentRequired = value.paymentRequired
            // Showing under the same key again presents the progress dialog for a repeated
            // Progress value.
            fragment.getDialogManager().show(DialogKind.Progress(
                "dialog:purchase_progress",
                fragment.getString(when(paymentRequired) {
                  true -> R.string.purchase_complete_progress_message
                  false -> R.string.purchase_complete_progress_message_no_payment
                }),
                null
            ))
          }
          is Completed -> {
            // Success is logged before the progress dialog closes, then the post-purchase screen
            // opens; dialogFactory must be a PostPurchaseActivityHolder or the cast throws.
            fragment.prefs.logEvent("checkout_success")
            dismissProgressDialog(fragment.getDialogManager())
            (fragment.dialogFactory as PostPurchaseActivityHolder).openPostPurchase()
          }
          is ProbableFailure -> {
            // Every failure branch logs the same event name and tells the kinds apart only by the
            // VALUE parameter.
            fragment.prefs.logEvent("checkout_failure") {
              FirebaseAnalytics.Param.VALUE to "probable";
            }
            // Only this dialog passes cancelable = true.
            fragment.getDialogManager().show(DialogKind.Error(
                "dialog:purchase_probable",
                fragment.getString(R.string.purchase_failed_probably_message),
                DialogAction(DialogResponse.Button1, fragment.getString(R.string.accept_action)),
                cancelable = true
            ))
          }
          is Declined -> {
            fragment.prefs.logEvent("checkout_failure") {
              FirebaseAnalytics.Param.VALUE to "declined";
            }
            fragment.getDialogManager().show(DialogKind.Error(
                "dialog:purchase_declined",
                fragment.getString(R.string.purchase_failed_declined_message),
                DialogAction(DialogResponse.Button1, fragment.getString(R.string.ok_action))
            ))
          }
          is Aborted -> {
            fragment.prefs.logEvent("checkout_failure") {
              FirebaseAnalytics.Param.VALUE to "aborted";
            }
            // An aborted purchase shows no error; it only closes the progress dialog by the key
            // used for Progress.
            fragment.getDialogManager().dismissDialogs(listOf("dialog:purchase_progress"))
          }
          is ErrorState -> {
            val throwable = value.throwable
            fragment.prefs.logEvent("checkout_failure") {
              // The exception's simple class name becomes the logged value, e.g. an IOException
              // logs "IOException"; the !! requires an ErrorState to carry a throwable.
              FirebaseAnalytics.Param.VALUE to throwable!!.javaClass.simpleName;
            }
            // The shown text comes from mapping the throwable through errorMessages to a string
            // resource.
            fragment.getDialogManager().show(DialogKind.Error(
                "dialog:purchase_error",
                fragment.getString(fragment.errorMessages.messageFor(throwable).messageResId),
                DialogAction(DialogResponse.Button1, fragment.getString(R.string.ok_action))
            ))
          }
        }
      }
    }
    // Returns Unit whatever the tag or value.
    return Unit
  }
}
