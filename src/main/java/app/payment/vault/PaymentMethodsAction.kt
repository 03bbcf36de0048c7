/*
 * Runs one of three actions for the payment methods screen, chosen by kind. Kind 0 dismisses the
 * remove confirmation dialog, and kind 1 builds an enabled BackPressedCallback. Every other kind
 * deletes the fragment's selected method: it shows a progress dialog, clears the selection, and
 * runs the repository delete under the account client's user on the io scheduler. The outcome goes
 * to the view model, and PaymentMethodsObserver kind 1 dismisses that progress dialog's key on
 * Success.
 */
package app.payment.vault

import app.compose.lambdas.DispatchingLambda
import app.bindings.factory.PaymentResultHandler
import app.bindings.factory.PaymentViewModel
import app.work.PaymentMethodRepo
import app.work.ProviderMethodMapper
import app.util2.ListUtils
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager as AccountApiClient
import io.reactivex.rxjava3.core.Completable
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import travel.nornerio.app.R
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class PaymentMethodsAction(
    val fragment: PaymentMethodsFragment,
    val kind: Int
) : () -> Any? {

    /**
     * Returns Unit after kind 0 and after a delete, the callback for kind 1, and null when the
     * delete branch finds no selection.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val dialogManager = getDialogManager(fragment) as ZenbeVoDialogManager
                // Same key that PaymentMethodsObserver kind 4 shows the remove confirmation under.
                val key = "dialog" + ":" + "remove_payment"
                val list = ListUtils.of(key)
                dialogManager.dismissDialogs(list)
                return kotlin.Unit
            }
            1 -> {
                val callback = BackPressedCallback(fragment)
                // Enabled here because BackPressedCallback is constructed disabled.
                callback.isEnabled = true
                return callback
            }
            else -> {
                val y = fragment.selectedMethod
                // With no selection there is nothing to delete and no dialog is shown. For
                // example, a second confirm after the first one cleared selectedMethod returns
                // null and does nothing.
                if (y != null) {
                    val dialogManager = getDialogManager(fragment) as ZenbeVoDialogManager
                    val string = fragment.getString(R.string.prompt_remove_payment_progress)
                    val key = "dialog:remove_payment_progress"
                    val kind = DialogKind.Progress(key, string, null)
                    dialogManager.show(kind)
                    val y0 = y
                    // Cleared before the delete starts, so the captured y0 is the only reference
                    // used from here on.
                    fragment.selectedMethod = null
                    val viewModel = fragment.viewModel
                    val viewModelTyped = viewModel as PaymentViewModel
                    val source = viewModelTyped.source
                    val sourceTyped = source as PaymentMethodRepo
                    val methodInput = y0.paymentMethodId
                    val deleteFuture = ProviderMethodMapper(sourceTyped, methodInput, 0)
                    // performWithUser supplies the user that the delete needs. The lambda's result
                    // must be a Completable, or the cast throws.
                    val future = (sourceTyped.config as AccountApiClient).performWithUser { deleteFuture(it) as Completable }
                    val ioSchedulers = future.subscribeOn(Schedulers.io())
                    val timeout = 1L
                    val timeUnit = TimeUnit.SECONDS
                    // Holds completion back one second after the delete finishes.
                    // Completable.delay with these arguments does not delay errors.
                    val obs = ioSchedulers.delay(timeout, timeUnit)
                    val method = PaymentResultHandler(viewModelTyped, 0)
                    val action = DispatchingLambda(viewModelTyped, 6, y0)
                    // subscribeBy takes onError first, which is PaymentResultHandler, and
                    // onComplete second, which runs DispatchingLambda with the deleted method.
                    val disposable = obs.subscribeBy(method) { action() }
                    val disposables = viewModelTyped.disposables
                    // Kept in the view model's disposables together with its other subscriptions.
                    disposables.add(disposable)
                    return kotlin.Unit
                }
                return null
            }
        }
    }

    companion object {
        /** The remove dialog's confirm: deletes the selected method (kind 2). */
        fun remove(fragment: PaymentMethodsFragment): () -> Unit {
            val action = PaymentMethodsAction(fragment, 2)
            // Wraps the action so callers get () -> Unit, and the Any? result is discarded.
            return { action() }
        }

        /** The remove dialog's cancel: dismisses it (kind 0). */
        fun cancel(fragment: PaymentMethodsFragment): () -> Unit {
            val action = PaymentMethodsAction(fragment, 0)
            return { action() }
        }
    }
}
