package app.product

import app.navigation2.TicketDeviceLockWarningScreen
import app.util3.dismissProgressDialog
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import app.function.ZeroArgFunction

/**
 * Tag 0 restarts the purchase from the lock warning. Any other tag undoes the disabling done when
 * buy was tapped.
 */
class PurchaseBarPaymentReset(val fragment: PurchaseBarPaymentFragment,
                              val tag: Int) : Function0<Any?> {
  override fun invoke(): Any {
    when (tag) {
      // Goes back to the lock warning and restarts the purchase
      0 -> {
        (fragment.viewModel as GiftingCheckoutViewModel).let { viewModel ->
          // Navigate back to the lock warning screen
          viewModel.travelTokenRepository.navigateTo(TicketDeviceLockWarningScreen.instance)

          // The purchase restarts only after the navigation has been requested.
          viewModel.loadFromIntent(null)
        }
      }
      // Re-enables the payment bar and closes the progress dialog
      else -> {
        fragment.binding.purchaseBarPaymentMethodContainer.isEnabled = true
        fragment.binding.purchaseBarPaymentMethodButton.isEnabled = true
        // The progress dialog closes together with the controls coming back on.
        dismissProgressDialog(fragment.getDialogManager())
      }
    }
    return Unit
  }
}
