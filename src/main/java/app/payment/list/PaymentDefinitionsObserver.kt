/*
 * Turns resource states into screen updates for PaymentDefinitionsFragment in one of two modes
 * chosen by kind. With kind 0 it drives the definitions list: it shows the progress bar while
 * loading, submits the list on success and swaps in the error view on failure. Any other kind
 * follows the adding of a payment method: it opens a progress dialog, then either launches a
 * returned Intent or reloads and leaves the flow. onChanged casts to ValueHolder and forwards to
 * invoke, which lets the same instance serve as a LiveData Observer or as a plain function.
 */
package app.payment.list

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.fadeOut
import app.util2.toMessage
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.vault.definitions.PaymentDefinitionsFragment
import app.search.state.CallbackHandler

class PaymentDefinitionsObserver(private val fragment: PaymentDefinitionsFragment, private val kind: Int) : Function1<ValueHolder<*>, Unit>, Observer<Any?> {
    /** The view model's LiveData hands each resource state here. */
    override fun onChanged(value: Any?) = invoke(value as ValueHolder<*>)

    override fun invoke(resource: ValueHolder<*>) {
        // Both branches use when as a statement, so states other than these three do nothing.
        when(kind) {
            0 -> with(fragment) {
                when(resource) {
                    is LoadingState -> {
                        binding.paymentDefinitionsProgressBar.visibility = View.VISIBLE
                    }
                    is Success -> {
                        (definitionsAdapter as PaymentDefinitionAdapter).apply {
                            @Suppress("UNCHECKED_CAST")
                            submitList(resource.result as List<PaymentDefinitionModel>)
                        }
                        binding.paymentDefinitionsProgressBar.fadeOut()
                        // Hiding the error view here keeps an earlier failure from staying on
                        // screen after a retry succeeds.
                        binding.errorView.visibility = View.GONE
                        binding.paymentDefinitionsList.visibility = View.VISIBLE
                    }
                    is Failure -> {
                        binding.paymentDefinitionsProgressBar.fadeOut()
                        // The list is hidden so that the error view takes its place rather than
                        // sitting beside stale rows.
                        binding.paymentDefinitionsList.visibility = View.GONE
                        binding.errorView.set(
                                errorMapper.toMessage(resource.error)
                        )
                        binding.errorView.visibility = View.VISIBLE
                    }
                }
            }
            else -> with(fragment) {
                when(resource) {
                    is LoadingState -> {
                        // This tag must match the one passed to dismissDialogs below, or the
                        // progress dialog stays open.
                        getDialogManager().show(DialogKind.Progress(
                                "dialog:add_payment_progress",
                                getString(R.string.dialog_add_payment_message_progress),
                                null
                        ))
                    }
                    is Success -> {
                        val intent = resource.result
                        // A non-null result is launched as an Intent with fade animations for a
                        // further step, and a null result means the method was added.
                        if (intent != null) {
                            activityResultLauncher.launch(
                                    intent as Intent,
                                    ActivityOptionsCompat.makeCustomAnimation(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out)
                            )

                        } else {
                            prefs.logEvent("add_payment_method_success")

                            // Clears the fragment's selection, reloads payment methods, closes the
                            // progress dialog by its tag, and pops back to paymentMethodsFlow;
                            // false keeps that destination on the stack.
                            paymentDefinition = null
                            viewModel.loadPaymentMethods()
                            getDialogManager().dismissDialogs(listOf(
                                    "dialog:add_payment_progress"
                            ))
                            activityHolder.activity.apply {
                                findNavController(R.id.navigationHostFragment).popBackStack(R.id.paymentMethodsFlow, false)
                            }
                        }
                    }
                    is Failure -> {
                        // The failure is logged before showError receives the error.
                        prefs.logEvent("add_payment_method_failure")
                        showError(resource.error)
                    }
                }

            }
        }
    }
}
