/*
 * Routes the gifting checkout screen's callbacks through one function object, with a selector
 * fixed when it is built to pick the branch that handles the untyped argument. Each branch casts
 * the argument to the type it expects and passes it into the view model. Coupon toggles, default
 * payment methods and form data are pushed to subjects, while picker, payment, recipient,
 * verification, product, error and message states are posted to LiveData. Payment failures are
 * sorted into timeout, cancelled, declined or generic error states. A finished activation writes
 * purchase flags to preferences before posting the done state.
 */
package checkout

import analytics.AnalyticsEventBuilder
import analytics.events.RatingPromptManager
import analytics.events.TicketPurchaseEvent
import android.app.Application
import app.account.model.UserInfo
import app.coupon.CouponData
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.resource.Failure
import app.resource.Success
import app.store.StoreFactory
import app.util2.getString
import app.util3.getNornerioPrefs
import app.util3.isCouponAlreadyRedeemed
import app.util3.isCouponExpired
import app.util3.isCouponNotFound
import app.util3.setRecentPurchaseMade
import app.util3.setRecentPurchaseType
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.networking.error.NetworkErrorChecks
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentProviderError
import gifting.GiftingData
import java.util.Date
import java.util.concurrent.TimeoutException

/**
 * The selector chooses the branch in invoke, and any value outside 0 to 14 falls to the last
 * branch, which expects a ViewStateBase; pairing a selector with the wrong argument type throws
 * ClassCastException at the cast.
 */
class PurchaseViewModelHandler(val viewModel: GiftingCheckoutViewModel,
                               val selector: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when(selector) {
            // The checkbox value keeps the current coupon code only when it is checked and a
            // coupon already exists. Otherwise the code becomes null, but a CouponData is still
            // emitted, so the subject always gets a value: a current code with isChecked false
            // emits CouponData(null, false).
            0 -> {
                val isChecked = it as Boolean
                val sub = viewModel.couponSubject
                sub.onNext(
                    if(sub.value != null)
                        CouponData(
                            when(isChecked) {
                                true  -> sub.value?.code
                                false -> null
                            }, isChecked
                        )
                    else
                        CouponData(null, isChecked)
                )
            }
            1 -> {
                val it = it as GiftingData
                viewModel.pickerStateLiveData.postValue(it)
            }
            // Only a PaymentSuccess reaches submitStateLiveData, and any other ResultBase posts
            // nothing.
            2 -> {
                val it = it as ResultBase
                when(it) {
                    is PaymentSuccess -> {
                        viewModel.submitStateLiveData.postValue(it.paymentMethod)
                    }
                    else -> {}
                }
            }
            3 -> {
                val it = it as UserInfo
                viewModel.savedRecipientsLiveData.postValue(it.email)
            }
            // The cast checks that the argument is a Boolean before the payment methods are
            // refreshed.
            4 -> {
                val it = it as Boolean
                viewModel.refreshPaymentMethod()
            }
            // Any throwable here becomes the email verification error variant.
            5 -> {
                val it = it as Throwable
                viewModel.variantLiveData.postValue(EmailVerificationError)
            }
            // Only an unverified email posts the error, and a verified user posts nothing.
            6 -> {
                val it = it as UserInfo
                if (!it.emailVerified) {
                    viewModel.variantLiveData.postValue(EmailVerificationError)
                }
            }
            7 -> {
                val it = it as Throwable
                viewModel.variantLiveData.postValue(EmailVerificationError)
            }
            8 -> {
                val it = it as Throwable
                // The stack trace is only gathered when ERROR logging is enabled, so this work is
                // skipped otherwise.
                if (Logger2.isLoggable(LogLevel.ERROR)) {
                    val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
                    // Takes the frame at index 4, or the last frame when there are four or fewer,
                    // so a 3-frame trace uses index 2. An empty trace gives null, which is logged
                    // as method n/a and line -1.
                    val stackItem =
                        if (stackTrace.isNotEmpty()) {
                            if (stackTrace.size <= 4) {
                                stackTrace[stackTrace.size - 1]
                            } else {
                                stackTrace[4]
                            }
                        } else {
                            null
                        }

                    Logger2.log(
                        LogMessage(
                            it.toString(),
                            LogLevel.ERROR,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            GiftingCheckoutViewModel::class.java,
                            stackItem?.methodName ?: "n/a",
                            stackItem?.lineNumber ?: -1
                        )
                    )
                }


                val isPurchaseLimitError = NetworkErrorChecks.isPurchaseLimitError(it)
                val productLiveData = viewModel.productLiveData
                // The cases are checked in order and the first match wins. Purchase limit, the
                // PurchaseTimeout code, a network timeout and TimeoutException all post the
                // timeout state and leave the selection as it is.
                when {
                    isPurchaseLimitError -> {
                        productLiveData.postValue(PurchaseTimeoutState)
                    }
                    NetworkErrorChecks.hasErrorCode("PurchaseTimeout", it) -> {
                        productLiveData.postValue(PurchaseTimeoutState)
                    }
                    NetworkErrorChecks.isTimeoutError(it) -> {
                        productLiveData.postValue(PurchaseTimeoutState)
                    }
                    it is TimeoutException -> {
                        productLiveData.postValue(PurchaseTimeoutState)
                    }
                    // Both cancellations and declines post their state and clear the selection
                    // with false, so the form is not reset.
                    it is PaymentProviderError.UserCancelled -> {
                        productLiveData.postValue(PaymentCancelledState)
                        viewModel.clearSelection(false)
                    }
                    it is PaymentProviderError.Cancelled -> {
                        productLiveData.postValue(PaymentCancelledState)
                        viewModel.clearSelection(false)
                    }
                    NetworkErrorChecks.hasErrorCode("PaymentDeclined", it) -> {
                        productLiveData.postValue(PaymentDeclinedState)
                        viewModel.clearSelection(false)
                    }
                    it is PaymentProviderError.Declined -> {
                        productLiveData.postValue(PaymentDeclinedState)
                        viewModel.clearSelection(false)
                    }
                    else -> {
                        // Every other error posts ErrorState. The form is reset only when the
                        // coupon is already redeemed, expired or not found.
                        productLiveData.postValue(ErrorState(it))
                        val resetForm =
                            it.isCouponAlreadyRedeemed() || it.isCouponExpired() || it.isCouponNotFound()
                        viewModel.clearSelection(resetForm)
                    }
                }
            }
            // Only FurtherAction and ActivationComplete are handled, and any other StateBase posts
            // nothing.
            9 -> {
                val it = it as StateBase
                when(it) {
                    is FurtherAction -> {
                        viewModel.basketLiveData.postValue(it.intent)
                    }
                    is ActivationComplete -> {
                        // A non-empty recipient records a gift and sets no purchase-made flag.
                        // Otherwise a manual activation records an inbox purchase, and any other
                        // activation records an active ticket and also sets the
                        // purchased-or-downloaded flag.
                        when {
                            it.recipient.isNullOrEmpty().not() -> {
                                viewModel.getApplication<Application>()
                                    .getNornerioPrefs()
                                    .setRecentPurchaseType("PURCHASE_TYPE_GIFT")
                            }
                            it.activationType == ActivationType.ManualActivation -> {
                                viewModel.getApplication<Application>().getNornerioPrefs()
                                    .setRecentPurchaseMade(true)
                                viewModel.getApplication<Application>().getNornerioPrefs()
                                    .setRecentPurchaseType("PURCHASE_TYPE_INBOX")
                                viewModel.getApplication<Application>().getNornerioPrefs().edit()
                                    .putBoolean("PURCHASE_MADE", true).apply()
                            }
                            else -> {
                                viewModel.getApplication<Application>().getNornerioPrefs().edit()
                                    .putBoolean("TICKET_PURCHASED_OR_DOWNLOADED", true).apply()
                                viewModel.getApplication<Application>()
                                    .getNornerioPrefs()
                                    .setRecentPurchaseMade(true)
                                viewModel.getApplication<Application>()
                                    .getNornerioPrefs()
                                    .setRecentPurchaseType("PURCHASE_TYPE_ACTIVE")
                                viewModel.getApplication<Application>().getNornerioPrefs().edit()
                                    .putBoolean("PURCHASE_MADE", true).apply()
                            }
                        }
                        (viewModel.resourceProvider as RatingPromptManager).addPoints(
                            TicketPurchaseEvent.INSTANCE
                        )
                        // Whichever branch ran, every ActivationComplete adds rating points first
                        // and then posts ActivationDone.
                        viewModel.productLiveData.postValue(ActivationDone)
                    }
                }
            }
            10 -> {
                val it = it as AnalyticsEventBuilder
                // A null loading value counts as true, so the event reports contracted until
                // loading is known to be false.
                val state =
                    if (viewModel.loadingLiveData.value ?: true) "contracted" else "expanded"
                it.putParam("to_state", state)
            }
            11 -> {
                val it = it as Throwable
                viewModel.errorLiveData.postValue(Failure(null, it))
            }
            // errorLiveData carries Failure here and Success in branch 14, so observers must check
            // which case they got.
            12 -> {
                val it = it as PaymentMethodListModel
                // The saved id is read from the USER store. If it is null or matches no item, the
                // last-used item is taken, and if no item is last-used, a PaymentSuccess holding
                // null is still emitted.
                val savedHash =
                    (viewModel.storeRepository as StoreFactory).getStore(StoreType.USER)
                        .getString("KEY_DEFAULT_PAYMENT_METHOD_ID")
                // Prefer the saved default method, otherwise the last used one
                val defaultPaymentMethod = savedHash?.let { hash ->
                    it.items.firstOrNull { pm -> pm.paymentMethodId == hash }
                } ?: it.items.firstOrNull { pm -> pm.lastUsed }
                val result = PaymentSuccess(defaultPaymentMethod)
                viewModel.paymentMethodSubject.onNext(result)
            }
            13 -> {
                val it = it as BasketContainer
                viewModel.formStateSubject.onNext(it)
            }
            14 -> {
                val it = it as CheckoutData
                viewModel.errorLiveData.postValue(Success(it))
            }
            else -> {
                val it = it as ViewStateBase
                viewModel.messageLiveData.postValue(it)
            }
        }
    }
}
