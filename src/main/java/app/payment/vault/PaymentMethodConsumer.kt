/*
 * Acts as an RxJava consumer for payment-method values, with its behavior fixed by kind when it is
 * built. With kind 0, each value starts a background action on the fragment's view model. With any
 * other kind, the value becomes the fragment's selected method. Each value must be a
 * PaymentMethodModel, or the cast throws.
 */
package app.payment.vault

import app.gift.DeferredAction
import app.bindings.factory.PaymentViewModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment

public class PaymentMethodConsumer(public val fragment: PaymentMethodsFragment, public val kind: Int) : Consumer<Any> {
    public override fun accept(value: Any) {
        // Only 0 takes the first branch, so kind 1 and kind -1 both just set the selection.
        when (this.kind) {
            0 -> {
                val model = value as PaymentMethodModel
                // The fragment's view model must be a PaymentViewModel, because its disposables
                // collection is needed below.
                val viewModel = this.fragment.viewModel as PaymentViewModel
                // Runs the action for the chosen method in the background and ties it to the view model's lifetime
                val disposable: Disposable = CompletableFromAction(DeferredAction(viewModel, 2, model)).subscribeOn(Schedulers.io()).subscribe()
                viewModel.disposables.add(disposable)
            }
            else -> this.fragment.selectedMethod = value as PaymentMethodModel
        }
    }
}
