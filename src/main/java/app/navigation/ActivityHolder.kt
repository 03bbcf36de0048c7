package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.bindings.factory.BaseViewModel
import app.bindings.factory.KoinScopeSource
import app.bindings.factory.PaymentViewModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Holds the payment vault's activity for its activity scope (PaymentVaultActivityScopedFactory), so
 * the payment methods screen can reach the activity's navigation controller; as the scope's
 * KoinScopeSource it is also the definitions screen's coordinator.
 */
class ActivityHolder(val activity: Activity) : KoinScopeSource {

    /**
     * Adds a method of the chosen definition through the vault's view model, with no provider data
     * yet; a further step the provider needs (its add screen) comes back as an intent that the
     * definitions screen launches with its [activityResultLauncher], whose result finishes the add.
     */
    override fun nornerioPaymentDefinitionFragmentNavigation(
        paymentDefinition: PaymentDefinitionModel,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        ((activity as ComponentActivity).getViewModel<BaseViewModel>() as PaymentViewModel).purchase(paymentDefinition, null)
    }
}
