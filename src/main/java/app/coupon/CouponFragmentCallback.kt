/*
 * Drives the coupon screen with one callback class that serves as the terms-link handler, the
 * apply-button handler, the text watcher and the result observer, with its role fixed at
 * construction. Applying reads the input, asks the GiftingCheckoutViewModel for a result and
 * observes it with a new callback of type 3. That callback hides the progress bar, then either
 * logs success and pops navigation or shows the failure on the field or in a dialog.
 * setControlsEnabled gets true while a request runs and false once its result arrives.
 */
package app.coupon

import android.view.View
import androidx.navigation.Navigation
import app.config4.AppClientConfig
import app.navigation.PurchaseActivityHolder
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.util2.hideFragmentKeyboard
import app.util2.toErrorModel
import app.util3.isCouponAlreadyRedeemed
import app.util3.isCouponExpired
import app.util3.isCouponNotFound
import app.util3.openUrl
import checkout.FailureReasonLogger
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWith
import co.zenbevo.android.lib.networking.error.NetworkErrorMatcher
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.coupon.CouponFragment

// Handlers of CouponFragment, chosen by type: 0 opens the terms, 1 applies the coupon,
// 2 reacts to text changes, any other handles the result of applying the coupon.
public class CouponFragmentCallback(
    private val fragment: CouponFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                fragment.hideFragmentKeyboard()
                // The terms URL comes from the client config, which requires configManager to be
                // an AppClientConfig.
                val termsUrl = (fragment.configManager as AppClientConfig).config.accountTermsUrl2
                val fragContext = fragment.context
                openUrl(fragment.openUrlService, termsUrl, fragContext)
            }
            1 -> {
                fragment.setControlsEnabled(true)
                fragment.binding.progressCoupon.visibility = View.VISIBLE
                val viewModel = fragment.viewModel.value
                // A missing input text becomes an empty string rather than null.
                val text = fragment.binding.couponInput.text?.toString() ?: ""
                val couponResult = (viewModel as GiftingCheckoutViewModel).getRecipients(text)
                // Type 3 falls into the else branch, so each emitted result goes through the
                // result handling below, with the observation tied to the view's lifecycle owner.
                observeWith(couponResult, fragment.viewLifecycleOwner, CouponFragmentCallback(fragment, 3))
            }
            2 -> {
                val s = value as CharSequence
                fragment.binding.couponInputLayout.error = null
                // Clears any earlier error and enables Apply only when the text has a
                // non-whitespace character; for example, two spaces leave the button disabled.
                fragment.binding.applyCouponButton.isEnabled = !s.isBlank()
            }
            else -> {
                val result = value as ValueHolder<*>
                fragment.setControlsEnabled(false)
                fragment.binding.progressCoupon.visibility = View.INVISIBLE
                when (result) {
                    is Success -> {
                        fragment.analytics.logEvent("checkout_coupon_added")
                        val activity = (fragment.coordinator as PurchaseActivityHolder).activity
                        // Pops back to endScreenFragment without removing it, since inclusive is
                        // false.
                        Navigation.findNavController(activity, R.id.couponFragment)
                            .popBackStack(R.id.endScreenFragment, false)
                    }
                    is Failure -> {
                        val textInput = fragment.binding.couponInputLayout
                        // A null error makes showInline false, so it takes the dialog path.
                        val throwable = result.error
                        // known coupon problems are shown on the field, anything else in a dialog
                        val showInline = throwable != null && (
                            isCouponExpired(throwable) ||
                                NetworkErrorMatcher.hasErrorCode("IneligibleProduct", throwable) ||
                                isCouponAlreadyRedeemed(throwable) ||
                                NetworkErrorMatcher.hasErrorCode("CouponNotValidForBasket", throwable) ||
                                NetworkErrorMatcher.hasErrorCode("CouponNotStarted", throwable) ||
                                NetworkErrorMatcher.hasErrorCode("CouponRedemptionLimitExceeded", throwable) ||
                                isCouponNotFound(throwable)
                            )
                        val errorMapper = fragment.errorMapper
                        var errorText: String? = null
                        // Inline errors put the mapped message on the text field; the dialog path
                        // leaves errorText null, so the field error is cleared below.
                        if (showInline) {
                            val model = errorMapper.toErrorModel(throwable)
                            errorText = textInput.context.getString(model.bodyRes)
                        } else {
                            val dialogManager = fragment.getDialogManager()
                            val message = fragment.getString(errorMapper.toErrorModel(throwable).bodyRes)
                            // The dialog's only action answers Cancel but is labelled with the
                            // retry string.
                            val action = DialogAction(
                                DialogResponse.Cancel,
                                fragment.requireContext().getString(R.string.network_retry_button)
                            )
                            dialogManager.show(
                                DialogKind.Error(
                                    "dialog:network_error",
                                    message,
                                    action
                                )
                            )
                        }
                        textInput.error = errorText
                        // Both failure paths log the same analytics event with the throwable.
                        fragment.analytics.trackEvent(
                            "checkout_coupon_add_failure",
                            FailureReasonLogger(throwable, 2)
                        )
                    }
                }
            }
        }
    }
}
