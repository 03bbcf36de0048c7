/*
 * Updates the payment methods screen from the values its streams deliver, and the companion
 * factories choose one kind per instance. Kind 0 switches between the progress bar, the list and
 * the inline error view from the methods state. Kind 1 logs a delete outcome and closes or shows
 * dialogs. Kind 2 sets the action button and header from the definitions state, and kind 3 returns
 * a tapped method to the caller. Kind 4 asks to confirm a removal, and kind 5 opens the
 * add-provider flow. The view-changing kinds work through fragment.binding, so Android requires
 * them to run on the main thread.
 */
package app.payment.vault

import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import app.navigation.ActivityHolder
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.ListUtils
import app.util2.fadeOut
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import travel.nornerio.app.R
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment
import travel.nornerio.app.ui.views.InlineErrorView
import app.util2.ErrorMessages
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * The input type is Any? so one class can serve every stream. Each kind casts p1 itself, and a
 * value of the wrong type throws ClassCastException.
 */
class PaymentMethodsObserver(
    val fragment: PaymentMethodsFragment,
    val kind: Int
) : (Any?) -> Unit {

    /** The observers the payment methods screen subscribes with, one kind each. */
    companion object {
        fun methodsObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 0)
        fun loadStateObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 1)
        fun definitionsStateObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 2)
        fun methodSelectionObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 3)
        fun methodAdapterLifecycleObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 4)
        /**
         * Kind 5 is reached through the else branch, so any kind above 4 behaves the same way.
         */
        fun methodsAdapterObserver(fragment: PaymentMethodsFragment) = PaymentMethodsObserver(fragment, 5)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null value, or one that is not a ValueHolder, throws here. A ValueHolder that
                // is none of the three states below changes nothing.
                val d = p1 as ValueHolder<*>
                when (d) {
                    is LoadingState -> {
                        val f1 = fragment.binding.paymentMethodsProgressBar
                        // 0 is View.VISIBLE. While loading, the list and the error view keep their
                        // previous visibility.
                        f1.setVisibility(0)
                    }
                    is Success -> {
                        val b1 = d.data as Collection<*>
                        // An empty list reuses the inline error view as an empty-state message,
                        // with an icon and text but no title or button, in place of the list.
                        if (b1.isEmpty()) {
                            val f1 = fragment.binding.paymentMethodsProgressBar
                            val b2 = f1 as MaterialProgressBar
                            fadeOut(b2)
                            val e1 = fragment.binding.paymentMethodsList
                            // 8 is View.GONE.
                            e1.setVisibility(8)
                            val b3 = fragment.binding.errorView
                            val c = b3 as InlineErrorView
                            c.setIconDrawable(R.drawable.ic_credit_card_24px)
                            c.setErrorTitle(null)
                            val string = fragment.getString(R.string.msg_no_payment_methods)
                            c.setErrorMessage(string)
                            c.setButtonText(null)
                            c.setVisibility(0)
                        } else {
                            // Unchecked cast: the elements are only checked when something reads
                            // them as PaymentMethodModel.
                            val b4 = b1 as List<PaymentMethodModel>
                            val adapter = fragment.methodsAdapter
                            adapter.submitList(b4)
                            val f2 = fragment.binding.paymentMethodsProgressBar
                            val b5 = f2 as MaterialProgressBar
                            fadeOut(b5)
                            val b6 = fragment.binding.errorView
                            b6.setVisibility(8)
                            val e2 = fragment.binding.paymentMethodsList
                            e2.setVisibility(0)
                        }
                    }
                    is Failure -> {
                        val c2 = d.error
                        val f3 = fragment.binding.paymentMethodsProgressBar
                        val b7 = f3 as MaterialProgressBar
                        fadeOut(b7)
                        val e3 = fragment.binding.paymentMethodsList
                        e3.setVisibility(8)
                        val b8 = fragment.binding.errorView
                        val c3 = b8 as InlineErrorView
                        val mapper = fragment.errorMapper
                        // The error view's content comes entirely from errorMapper's model for
                        // this error.
                        val model = mapper.mapError(c2)
                        c3.set(model)
                        c3.setVisibility(0)
                    }
                }
            }
            1 -> {
                val d2 = p1 as ValueHolder<*>
                // Only Success and Failure act here. LoadingState and any other value are ignored.
                if (d2 is Success) {
                    val prefs = fragment.prefs
                    AnalyticsModules.logEvent(prefs, "delete_payment_method_success")
                    val dialogManager = getDialogManager(fragment) as ZenbeVoDialogManager
                    // The progress dialog that PaymentMethodsAction shows under this key before
                    // deleting.
                    val key = "dialog" + ":" + "remove_payment_progress"
                    val list = ListUtils.of(key)
                    dialogManager.dismissDialogs(list)
                } else if (d2 is Failure<*>) {
                    val prefs = fragment.prefs
                    AnalyticsModules.logEvent(prefs, "delete_payment_method_failure")
                    val dialogManager = getDialogManager(fragment) as ZenbeVoDialogManager
                    val string = fragment.getString(R.string.msg_remove_payment_error)
                    val intId = DialogResponse.Button1
                    val string2 = fragment.getString(R.string.action_okay)
                    val a1 = DialogAction(intId, string2)
                    val key = "dialog:remove_payment_error"
                    // The error dialog offers a single OK button as Button1.
                    val d = DialogKind.Error(key, string, a1, null, false, true)
                    dialogManager.show(d)
                }
            }
            2 -> {
                val d3 = p1 as ValueHolder<*>
                val imageButton = fragment.binding.actionButton
                // LoadingState shows the button disabled, and Failure keeps it shown and enabled.
                // Success enables it but shows it only when there is at least one item.
                when (d3) {
                    is LoadingState -> {
                        imageButton.setVisibility(0)
                        imageButton.setEnabled(false)
                    }
                    is Success<*> -> {
                        val collection = d3.data as Collection<*>
                        // For example, an empty Success gives 8 (GONE), and three items give 0
                        // (VISIBLE).
                        imageButton.setVisibility(if (!collection.isEmpty()) 0 else 8)
                        imageButton.setEnabled(true)
                    }
                    is Failure<*> -> {
                        imageButton.setVisibility(0)
                        imageButton.setEnabled(true)
                    }
                }

                val c4 = fragment.binding.methodsHeader
                // The header follows the same rule as the button: hidden only for an empty
                // Success, and shown for LoadingState, Failure and any other holder.
                val visibility3 = when (d3) {
                    is LoadingState -> 0
                    is Success<*> -> if ((d3.data as Collection<*>).isEmpty()) 8 else 0
                    is Failure<*> -> 0
                    else -> 0
                }
                c4.setVisibility(visibility3)
            }
            3 -> {
                // Tapping a row returns that method as the activity result, like the Success path
                // of BackPressedCallback, but without looking up the stored default.
                val model2 = p1 as PaymentMethodModel
                val prefs2 = fragment.prefs
                AnalyticsModules.logEvent(prefs2, "payment_method_tapped")
                val activity = fragment.getActivity()
                if (activity != null) {
                    val a2 = activity
                    val intent = Intent()
                    val key2 = "KEY_DEFAULT_PAYMENT_METHOD"
                    intent.putExtra(key2, model2)
                    // -1 is Activity.RESULT_OK.
                    a2.setResult(-1, intent)
                    a2.finish()
                }
            }
            4 -> {
                val model3 = p1 as PaymentMethodModel
                val prefs3 = fragment.prefs
                AnalyticsModules.logEvent(prefs3, "delete_payment_method_tapped")
                val dialogManager2 = getDialogManager(fragment) as ZenbeVoDialogManager
                val string3 = fragment.getString(R.string.title_remove_payment)
                val string4 = fragment.getString(R.string.msg_remove_payment)
                val intId2 = DialogResponse.Button1
                val string5 = fragment.getString(R.string.action_remove)
                val a3 = DialogAction(intId2, string5)
                val intId3 = DialogResponse.Button2
                val string6 = fragment.getString(R.string.action_cancel)
                val a4 = DialogAction(intId3, string6)
                val key3 = "dialog:remove_payment"
                // Button1 confirms and Button2 cancels. PaymentMethodsAction kind 0 dismisses
                // dialogs under this same key.
                val d4 = DialogKind.Generic(key3, string3, string4, a3, a4, null, 0, false, false)
                dialogManager2.show(d4)
                return
            }
            else -> {
                // The add tap must carry Unit; any other value throws.
                val unit = p1 as kotlin.Unit
                val prefs4 = fragment.prefs
                AnalyticsModules.logEvent(prefs4, "add_payment_method_tapped")
                val holder = fragment.methodsCoordinator as ActivityHolder
                val activity2 = holder.activity
                val controller = Navigation.findNavController(activity2, R.id.navigationHostFragment)
                val currentDestination = controller.currentDestination
                val id = currentDestination?.id
                // Navigates only when the current destination is paymentMethodsFlow. From any
                // other destination, or with no current destination, the tap does nothing beyond
                // the analytics event.
                if (id != R.id.paymentMethodsFlow) {
                    return
                } else {
                    val controller2 = Navigation.findNavController(activity2, R.id.navigationHostFragment)
                    val bundle = Bundle()
                    val actionId = R.id.remoteProviderPaymentStart
                    // The empty Bundle passes no arguments to the destination.
                    controller2.navigate(actionId, bundle)
                }
            }
        }
    }
}
