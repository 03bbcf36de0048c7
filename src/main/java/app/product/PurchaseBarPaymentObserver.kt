/*
 * Runs the payment section of the purchase bar, with the role picked by the tag given at
 * construction. Tag 0 handles tap events: a change of payment method opens the payment vault, and
 * a buy either starts the purchase or shows a connection error. Tag 1 follows purchase progress
 * and turns the payment container and button off while a purchase runs and back on when it fails
 * or is aborted. Any other tag rebuilds the payment method view from loaded checkout data. Tags 0
 * and 1 share the enabled state of the same two views.
 */
package app.product

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.navigation.ActivityNavigator
import app.navigation.PostPurchaseActivityHolder
import app.resource.Success
import app.util3.isEmpty
import app.widget.PlaceholderView
import checkout.Aborted
import checkout.CheckoutData
import checkout.Completed
import checkout.Declined
import checkout.ErrorState
import checkout.GiftingCheckoutViewModel
import checkout.LockWarning
import checkout.ProbableFailure
import checkout.Progress
import checkout.ProgressBase
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import travel.nornerio.app.activities.vault.PaymentVaultActivity

/**
 * The tag is fixed at construction, so each instance handles one kind of value.
 */
class PurchaseBarPaymentObserver(val fragment: PurchaseBarPaymentFragment,
                                 val tag: Int) : Function1<Any, Any> {
  override fun invoke(value: Any): Any {
    when (tag) {
      // Handles the taps on the payment bar
      0 -> {
        // A value that is not a ProductEvent throws ClassCastException.
        when (val event = value as ProductEvent) {
          is ChangePaymentEvent -> {
            fragment.prefs.logEvent("checkout_change_payment_button_tapped")
            // purchaseCoordinator must be a PostPurchaseActivityHolder; it supplies the launcher
            // and activity used to open the payment vault with slide transitions and no extra
            // data.
            val coordinator = fragment.purchaseCoordinator as PostPurchaseActivityHolder
            ActivityNavigator.startActivity(
                coordinator.launcher,
                coordinator.activity,
                PaymentVaultActivity::class,
                ActivityTransition.SlideUp,
                ActivityTransition.SlideDown,
                null
            )
          }
          is BuyProductEvent -> {
            fragment.prefs.logEvent("checkout_buy_tapped")
            // The network flag travels in the event itself, so this branch needs no connectivity
            // check of its own.
            when (event.networkAvailable) {
              true -> {
                // Both controls are turned off before the load starts, so further taps on them
                // cannot reach the purchase while it runs; tag 1 turns them back on when the
                // purchase ends in failure.
                fragment.binding.purchaseBarPaymentMethodContainer.isEnabled = false
                fragment.binding.purchaseBarPaymentMethodButton.isEnabled = false
                (fragment.viewModel as GiftingCheckoutViewModel).loadFromIntent(null)
              }
              // Without a network the controls keep their enabled state and only an error dialog
              // appears.
              false -> {
                fragment.getDialogManager().show(DialogKind.Error(
                    "dialog:purchase_connection_error",
                    fragment.getString(R.string.network_connection_error_message),
                    DialogAction(DialogResponse.Button1, fragment.getString(R.string.ok_action))
                ))
              }
            }
          }
        }
      }
      // Enables or disables the payment bar while a purchase runs
      1 -> {
        // A value that is not a ProgressBase throws ClassCastException.
        when (value as ProgressBase) {
          is LockWarning -> {
            // The lock warning leaves the controls unchanged and offers a confirm action and a
            // cancel action.
            fragment.getDialogManager().show(DialogKind.Error(
                "dialog:purchase_lock",
                fragment.getString(R.string.device_lock_warning_message),
                DialogAction(DialogResponse.Button1, fragment.getString(R.string.device_lock_warning_button)),
                DialogAction(DialogResponse.Cancel, fragment.getString(R.string.cancel))
            ))
          }
          is Progress,
          is Completed,
          is ProbableFailure -> {
            // Running, finished or probably failed purchases keep the controls off, so the user
            // cannot start another.
            fragment.binding.purchaseBarPaymentMethodContainer.isEnabled = false
            fragment.binding.purchaseBarPaymentMethodButton.isEnabled = false
          }
          is Aborted,
          is Declined,
          is ErrorState -> {
            // Aborted, declined or failed purchases turn the controls back on so the user can try
            // again.
            fragment.binding.purchaseBarPaymentMethodContainer.isEnabled = true
            fragment.binding.purchaseBarPaymentMethodButton.isEnabled = true
          }
        }
      }
      // Shows the view for the selected payment method
      else -> {
        // Only Success values rebuild the view; any other resource value leaves the current view
        // in place.
        when (value) {
          is Success<*> -> {
            // Old views are removed first, so the container holds one payment view after each
            // rebuild.
            fragment.binding.purchaseBarPaymentMethodContainer.removeAllViews()

            val context = fragment.requireContext()
            val data = value.value as CheckoutData
            val paymentToken = data.paymentMethod
            // The view is chosen in order: an empty basket gets the empty-basket placeholder;
            // otherwise a payment token gets the view from its resolver. No token, no resolver, or
            // a null view falls back to the payment-select placeholder; e.g. a full basket whose
            // token has no resolver shows the select placeholder.
            val provider = (if (data.basket.isEmpty) {
              PlaceholderView(context, null, 0).also {
                LayoutInflater.from(context).inflate(R.layout.view_product_empty_basket, it)
                it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
              }
            } else if (paymentToken != null) {
              // Events from the resolver's view are written straight into the view model's events.
              fragment.resolvers.resolve(paymentToken)
                  ?.createView(context,
                      paymentToken,
                      data.basket) { event ->
                    fragment.viewModel.events.value = event
                  }
            } else {
              null
            }) ?: PlaceholderView(context, null, 0).also {
              LayoutInflater.from(context).inflate(R.layout.view_payment_select, it)
              it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // The cast below holds only if the container gives its children
            // FrameLayout.LayoutParams once they are added.
            fragment.binding.purchaseBarPaymentMethodContainer.addView(provider)

            // Force the view to fill the width and centre it vertically
            provider.layoutParams = (provider.layoutParams as FrameLayout.LayoutParams).apply {
              height = FrameLayout.LayoutParams.WRAP_CONTENT
              width = FrameLayout.LayoutParams.MATCH_PARENT
              gravity = Gravity.CENTER_VERTICAL
            }

            // The button is shown only when the basket has a free amount, and hidden otherwise.
            fragment.binding.purchaseBarPaymentMethodButton.isVisible = data.basket.hasFreeAmount
          }
        }
      }
    }
    // Returns Unit whatever the tag or value.
    return Unit
  }
}
