/*
 * Implements one ActivityResultCallback for many screens. Each registration picks an integer kind
 * and a target, and onActivityResult casts both the incoming result and the target to the types
 * that kind expects before acting. Most kinds take an ActivityResult and react to its result code,
 * usually by calling back into a fragment or activity. Kind 1 takes a Boolean and only logs it,
 * kind 11 takes a Map, kind 5 takes a Google Pay result and kind 9 takes any value. A mismatched
 * result type or target fails with a ClassCastException.
 */
package checkout

import app.bindings.factory.PaymentViewModel
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util2.ListUtils
import app.util2.fadeOut
import app.util3.requestLocationPermission
import onboarding.NextPageSignal

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayError
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayMobilePaymentActivity
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationActivity

import com.stripe.android.googlepaylauncher.GooglePayLauncher
import androidx.compose.runtime.State

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Date

import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.activities.main.travel.map.MapFragment
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.vault.definitions.PaymentDefinitionsFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import com.stripe.android.payments.PaymentFlowResult

// Shared result callback; [kind] selects which screen's handling applies to [target]
class ActivityResultHandler(val kind: Int, val target: Any) : ActivityResultCallback<Any?> {
    /**
     * Every kind outside 0 to 12, for example 13 or -1, reaches the else branch, which expects a
     * contactless registration activity as the target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> {
                val result = result as ActivityResult
                (target as LanveNoMapFragment).let { lanveNoMapFragment ->
                    if (lanveNoMapFragment.isAdded) {
                        // The isAdded check keeps requireActivity from throwing once the fragment
                        // is detached. Location permission is requested after any result, but the
                        // locate-me action runs only on RESULT_OK.
                        requestLocationPermission(
                            lanveNoMapFragment.locationManager,
                            lanveNoMapFragment.requireActivity(),
                            lanveNoMapFragment.locationCallback
                        )
                        if (result.resultCode == Activity.RESULT_OK) {
                            lanveNoMapFragment.onLocateMeClicked()
                        }
                    }
                }
            }
            // Same handling as kind 4, applied to MapFragment with its location session and its
            // own locate-me action.
            10 -> {
                val result = result as ActivityResult
                (target as MapFragment).let { mapFragment ->
                    if (mapFragment.isAdded) {
                        requestLocationPermission(
                            mapFragment.locationManager,
                            mapFragment.requireActivity(),
                            mapFragment.locationSession
                        )
                        if (result.resultCode == Activity.RESULT_OK) {
                            mapFragment.onLocateMeTapped()
                        }
                    }
                }
            }
            12 -> {
                // The result is only cast, never read. Any return from a custom link's screen loads
                // the agencies again; the load is disposed with the fragment's disposables.
                result as ActivityResult
                (target as AgencyInfoFragment).let { agencyInfoFragment ->
                    (agencyInfoFragment.viewModel.agencyStore as app.agency.AgencyStore).loadAgencies().onErrorComplete().subscribe()
                        .addTo(agencyInfoFragment.compositeDisposable)
                }
            }
            3 -> {
                val result = result as ActivityResult
                (target as LittlePayMobilePaymentActivity).let { littlePayActivity ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            // A missing data intent and a missing RETURN_URI extra both give null
                            // here. Either way the activity finishes with RESULT_OK plus a
                            // PAYPAL_ERROR extra of LittlePayError.Unknown, so the caller can tell
                            // this failure from success only by that extra.
                            val uri = result.data?.getStringExtra("RETURN_URI")?.let { Uri.parse(it) }
                            if (uri != null) {
                                littlePayActivity.handleResultUri(uri)
                            } else {
                                littlePayActivity.setResult(
                                    Activity.RESULT_OK,
                                    Intent().apply {
                                        putExtra("PAYPAL_ERROR", LittlePayError.Unknown)
                                    }
                                )
                                littlePayActivity.finish()
                            }
                        }
                        Activity.RESULT_CANCELED -> {
                            // Cancel does not finish the activity directly; timeoutTask runs on
                            // the activity's handler 50 ms later. Result codes other than OK and
                            // CANCELED are ignored.
                            littlePayActivity.handler.postDelayed(littlePayActivity.timeoutTask, 50L)
                        }
                    }
                }
            }
            0 -> {
                val result = result as ActivityResult
                (target as CheckoutFragment).let { checkoutFragment ->
                    when (result.resultCode) {
                        // A RESULT_OK without data leaves the view model untouched.
                        Activity.RESULT_OK -> {
                            result.data?.let { intent ->
                                (checkoutFragment.viewModel as GiftingCheckoutViewModel).loadFromIntent(
                                    intent
                                )
                            }
                        }
                        // postValue delivers CancelledMarker on the main thread later, so
                        // observers see the cancel asynchronously rather than inside this
                        // callback.
                        Activity.RESULT_CANCELED -> {
                            (checkoutFragment.viewModel as GiftingCheckoutViewModel).productLiveData.postValue(
                                CancelledMarker
                            )
                        }
                    }
                }
            }
            2 -> {
                val result = result as ActivityResult
                (target as PaymentDefinitionsFragment).let { paymentDefinitionsFragment ->
                    when (result.resultCode) {
                        // A purchase needs both the fragment's selected payment definition and the
                        // returned intent. If either is null, the fragment shows an error with no
                        // cause.
                        Activity.RESULT_OK -> {
                            val paymentDefinition = paymentDefinitionsFragment.paymentDefinition
                            if (paymentDefinition != null) {
                                val intent = result.data
                                if (intent != null) {
                                    (paymentDefinitionsFragment.viewModel as PaymentViewModel).purchase(
                                        paymentDefinition,
                                        intent
                                    )
                                } else {
                                    paymentDefinitionsFragment.showError(cause = null)
                                }
                            } else {
                                paymentDefinitionsFragment.showError(cause = null)
                            }
                        }
                        Activity.RESULT_CANCELED -> {
                            // Only the "dialog:add_payment_progress" dialog is dismissed. The cast
                            // throws if the dialog manager is not a ZenbeVoDialogManager.
                            paymentDefinitionsFragment.binding.paymentDefinitionsProgressBar.fadeOut()
                            (getDialogManager(paymentDefinitionsFragment) as ZenbeVoDialogManager)
                                .dismissDialogs(ListUtils.singletonList("dialog:add_payment_progress"))
                        }
                    }
                }
            }
            1 -> {
                // Kind 1's result is a Boolean grant flag. It is only logged, at DEBUG level, and
                // changes no state.
                val granted = result as Boolean
                val level = LogLevel.DEBUG
                // The stack trace is built only when DEBUG logging is enabled, so disabled logging
                // skips that work.
                if (Logger2.isEnabled(level)) {
                    // Frame of the caller that requested the log entry
                    val elements = Throwable().stackTrace
                    // Index 4 is used when the trace has more than four frames. A 3-frame trace
                    // gives index 2, its last frame. An empty trace gives null, which is logged as
                    // method "n/a" and line -1.
                    val element = if (elements.isEmpty()) {
                        null
                    } else if (elements.size <= 4) {
                        elements[elements.size - 1]
                    } else {
                        elements[4]
                    }
                    val message = "Notification permission status -> $granted"
                    Logger2.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            MainActivity::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
            }
            // The map's contents are ignored; any result advances onboarding by emitting
            // NextPageSignal.
            11 -> {
                (result as Map<*, *>)
                (target as OnboardingFragment).pageSubject.onNext(NextPageSignal)
            }
            // Kinds 6, 7 and 8 are the result callbacks of Stripe's own (internal) Google Pay and
            // 3DS2 activities, which Stripe registers itself; nothing in the app creates them.
            6, 7, 8 -> throw IllegalStateException("ActivityResultHandler kind $kind is Stripe's own result callback")
            // The Google Pay result is passed unchanged to the target's callback.
            5 -> {
                (target as GooglePayLauncher.ResultCallback).onResult(
                    result as GooglePayLauncher.Result
                )
            }
            // The function is read from the State when the result arrives, so the value the State
            // holds at that moment is the one invoked.
            9 -> {
                ((target as State<*>).value as Function1<Any?, Any?>).invoke(result)
            }
            else -> {
                // Only RESULT_CANCELED is acted on: cancelCallback is posted to mainHandler after
                // 50 ms. Other codes do nothing.
                val result = result as ActivityResult
                (target as ContactlessTravelTokenRegistrationActivity).let { contactlessRegistrationActivity ->
                    if (result.resultCode == Activity.RESULT_CANCELED) {
                        contactlessRegistrationActivity.mainHandler.postDelayed(
                            contactlessRegistrationActivity.cancelCallback,
                            50L
                        )
                    }
                }
            }
        }
    }
}
