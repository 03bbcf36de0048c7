package app.bindings.factory

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel

/**
 * The payment vault's side that the payment definitions screen talks to: it opens the flow that
 * adds a payment method of the chosen definition, whose result comes back through the launcher.
 */
interface PaymentVaultDefinitionsModel {
    fun nornerioPaymentDefinitionFragmentNavigation(
        paymentDefinition: PaymentDefinitionModel,
        activityResultLauncher: ActivityResultLauncher<Intent>
    )
}
