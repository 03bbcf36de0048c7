/*
 * Handles back presses on the payment methods screen. Once the methods state is a Success, it
 * looks up the user's stored default method among the loaded methods and returns it to the calling
 * activity as the result. Otherwise it only closes the activity. PaymentMethodsAction kind 1
 * builds and enables it, and the view model state is read fresh on each press.
 */
package app.payment.vault

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import app.bindings.factory.PaymentViewModel
import app.resource.Success
import app.resource.ValueHolder
import app.store.StoreFactory
import app.util2.getString
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment

/**
 * Starts disabled, so it only receives back presses after isEnabled is set to true, as
 * PaymentMethodsAction kind 1 does.
 */
class BackPressedCallback(val fragment: PaymentMethodsFragment) : OnBackPressedCallback(false) {

    override fun handleOnBackPressed() {
        // Disabled before anything else, so later back presses go to the dispatcher's other
        // callbacks instead of running this again, even when no activity is found below.
        this.isEnabled = false
        val viewModelTyped = fragment.viewModel as PaymentViewModel
        val methodsState = viewModelTyped.methodsState
        val value = methodsState.value as ValueHolder<*>?
        val shouldCommitChange = value is Success<*>
        // LoadingState, Failure and a null state all finish the activity without setting a result
        // here.
        if (!shouldCommitChange) {
            val activity = fragment.getActivity()
            activity?.finish()
        } else {
            val viewModelTyped2 = fragment.viewModel as PaymentViewModel
            val methodsState2 = viewModelTyped2.methodsState
            val value2 = methodsState2.value as ValueHolder<*>?
            val activeMethods = value2?.dataOrNull() as List<*>?
            val keyId = "KEY_DEFAULT_PAYMENT_METHOD_ID"
            // The stored default id is looked up again for every candidate
            val defaultMethod = activeMethods?.firstOrNull {
                val userStore = (viewModelTyped2.purchaser as StoreFactory).getStore(StoreType.USER)
                (it as PaymentMethodModel).paymentMethodId == getString(userStore, keyId)
            } as PaymentMethodModel?
            val activity2 = fragment.getActivity()
            // A fragment with no activity sends nothing, and the callback stays disabled.
            if (activity2 != null) {
                val a = activity2
                val result = Intent()
                val key = "KEY_DEFAULT_PAYMENT_METHOD"
                // defaultMethod is null when no loaded method's id equals the stored value, so the
                // extra can carry null.
                result.putExtra(key, defaultMethod)
                // -1 is Activity.RESULT_OK, sent even when no default matched.
                a.setResult(-1, result)
                a.finish()
            }
        }
    }
}
