package app.payment.viewmodel

import app.bindings.factory.PaymentViewModel
import app.resource.Failure

/**
 * The payment vault's error handler for a request of the view model's (kind 0: deleting a payment
 * method): the failure goes to purchaseState, where the delete's success goes too.
 */
class AppBarBinding(
    val viewModel: PaymentViewModel,
    val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.purchaseState.postValue(Failure<Any?>(null, error))
    }
}
