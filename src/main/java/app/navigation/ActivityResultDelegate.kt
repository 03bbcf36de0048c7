package app.navigation

import androidx.activity.result.ActivityResultCallback as ResultCallback
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import checkout.GiftingCheckoutViewModel
import checkout.PaymentSuccess
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import compat.ParcelableExtras
import kotlin.jvm.internal.FunctionAdapter
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.activities.infoPanel.InfoPanelActivity
import travel.ticketless.app.activities.purchase.PurchaseActivity

/**
 * type selects the target. 0 treats it as InfoPanelActivity and any other value as
 * PurchaseActivity; a mismatched activity fails the cast.
 */
class ActivityResultDelegate(
    private val target: BaseNornerioActivity,
    private val type: Int,
) : ResultCallback<ActivityResult>, FunctionAdapter {

    /**
     * Returns the bound handler reference. equals and hashCode rest on it, so two delegates for
     * the same activity and handler compare equal.
     */
    override fun getFunctionDelegate(): Function<*> = when (type) {
        0 -> (target as InfoPanelActivity)::handleStopCallsResult
        else -> (target as PurchaseActivity)::handlePaymentMethodResult
    }

    /**
     * Registers this callback with [target] for the result of a screen it starts; in onCreate,
     * before the activity starts. Kind 0: the launcher goes to the scope's InfoPanelNavigator,
     * which opens the stop-calls screen with it.
     */
    fun registerForActivityResult(): ActivityResultLauncher<Intent> {
        val launcher = target.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
        if (type == 0) {
            target.scope.get<InfoPanelNavigator>().stopCallsResultHandler = launcher
        }
        return launcher
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // The stop is applied for any result code when the data carries one. The payment
                // branch below requires RESULT_OK.
                result as ActivityResult
                val activity = target as InfoPanelActivity
                val intent = result.data
                if (intent != null) {
                    // The class loader is set before reading, so the Parcelable extra unmarshals
                    // with the model's class.
                    intent.setExtrasClassLoader(TransitStopModel::class.java.classLoader)
                    val stop = ParcelableExtras.getParcelableExtra(
                        intent, "key_transit_stop", TransitStopModel::class.java
                    )
                    if (stop != null) {
                        activity.setTransitStop2(stop)
                    }
                }
            }
            else -> {
                result as ActivityResult
                val activity = target as PurchaseActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // Assumes the current state view model is a GiftingCheckoutViewModel; any
                        // other type fails the cast.
                        val viewModel = activity.stateViewModel.value
                        intent.setExtrasClassLoader(PaymentMethodModel::class.java.classLoader)
                        // paymentMethod is null when the extra is absent, and it is still wrapped
                        // and emitted.
                        val paymentMethod = ParcelableExtras.getParcelableExtra(
                            intent, "KEY_DEFAULT_PAYMENT_METHOD", PaymentMethodModel::class.java
                        )
                        (viewModel as GiftingCheckoutViewModel).paymentMethodSubject.onNext(
                            PaymentSuccess(paymentMethod)
                        )
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean = when (type) {
        0 -> other is ResultCallback<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is ResultCallback<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = when (type) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
