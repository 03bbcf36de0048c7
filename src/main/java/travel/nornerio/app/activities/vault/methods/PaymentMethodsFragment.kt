/*
 * Hosts the saved-payment-methods screen, with all wiring done in onViewCreated. It binds the
 * injected adapter to the recycler and maps the remove dialog's two buttons to actions. It
 * observes three LiveData streams of the activity-scoped view model and subscribes debounced Rx
 * streams for remove, select and the add button, which uses a fixed one-second debounce. Each
 * stream hands events to a PaymentMethodsObserver factory. The remove and select streams store the
 * chosen method in selectedMethod before their handlers run. Back presses and status-bar insets
 * are handled for the view's lifetime.
 */
package travel.nornerio.app.activities.vault.methods

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import config.ConfigManager
import databinding.FragmentPaymentMethodsBinding
import divider.ListDividerDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.payment.vault.BackPressedCallback
import app.payment.vault.PaymentMethodsAction
import app.payment.vault.PaymentMethodsObserver
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment
import com.jakewharton.rxbinding4.view.clicks
import app.bindings.factory.BaseViewModel
import vault.ErrorBindings
import vault.MethodsAdapter
import app.bindings.factory.PaymentVaultMethodsModel
import app.bindings.factory.PaymentViewModel

/**
 * Collaborators arrive through the constructor. The adapter is typed only as MethodsAdapter and is
 * cast to a RecyclerView adapter when bound.
 */
class PaymentMethodsFragment(
    val errorMapper: ErrorBindings,
    val methodsAdapter: MethodsAdapter,
    val methodsCoordinator: PaymentVaultMethodsModel,
    private val configManager: ConfigManager
) : BaseNornerioFragment(R.layout.payment_methods) {

    override val screenName: String = "vault_methods"

    val binding: FragmentPaymentMethodsBinding by fragmentBinding(FragmentPaymentMethodsBinding::bind)

    val viewModel: BaseViewModel by activityViewModel()

    private val backPressedCallback by lazy { BackPressedCallback(this) }

    /**
     * Written by the remove and select streams just before their handlers run. Internal visibility
     * lets module code that receives this fragment read it.
     */
    internal var selectedMethod: PaymentMethodModel? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view as a constructor dependency. Clearing it drops the
        // recycler's reference and triggers onDetachedFromRecyclerView, which cancels the
        // adapter's scope.
        binding.paymentMethodsRecycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.paymentMethodsRecycler.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // Throws ClassCastException unless the injected MethodsAdapter is also a
            // RecyclerView.Adapter, as PaymentMethodsAdapter is.
            recycler.adapter = methodsAdapter as RecyclerView.Adapter<*>
            recycler.setHasFixedSize(true)
            recycler.addItemDecoration(ListDividerDecoration(requireContext()))
        }

        // Registered against viewLifecycleOwner under the key "dialog:remove_payment". Button1
        // runs the remove action and Button2 runs the cancel action.
        getDialogManager().let { manager ->
            manager.register(
                viewLifecycleOwner,
                mapOf(
                    "dialog:remove_payment" to mapOf(
                        DialogResponse.Button1 to PaymentMethodsAction.remove(this),
                        DialogResponse.Button2 to PaymentMethodsAction.cancel(this),
                    )
                )
            )
        }

        // The activity view model must be a PaymentViewModel, or this cast throws.
        with(viewModel as PaymentViewModel) {
            // Observers are bound to the view lifecycle, so they stop on view destruction and are
            // registered again on the next onViewCreated.
            methodsState.observe(viewLifecycleOwner, PaymentMethodsObserver.methodsObserver(this@PaymentMethodsFragment))
            loadState.observe(viewLifecycleOwner, PaymentMethodsObserver.loadStateObserver(this@PaymentMethodsFragment))
            definitionsState.observe(viewLifecycleOwner, PaymentMethodsObserver.definitionsStateObserver(this@PaymentMethodsFragment))
        }

        methodsAdapter.run {
            // Remove methods observable
            disposables.add(
                this.removeRequests.debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS).map {
                    // This map runs after debounce but before observeOn, so the assignment happens
                    // on debounce's scheduler thread, not the main thread. For example, with a 300
                    // ms debounce, two requests 100 ms apart yield only the second.
                    selectedMethod = it
                    it
                }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = PaymentMethodsObserver.methodAdapterLifecycleObserver(this@PaymentMethodsFragment))
            )
            // Discrete methods click observable
            disposables.add(
                this.selectRequests.debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).map {
                        // Here map follows observeOn, so selectedMethod is written on the main
                        // thread.
                        selectedMethod = it
                        it
                    }.subscribeBy(onNext = PaymentMethodsObserver.methodSelectionObserver(this@PaymentMethodsFragment))
            )
        }

        /** Add new method click listener */
        disposables.add(
            binding.paymentMethodsAddButton.clicks().debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = PaymentMethodsObserver.methodsAdapterObserver(
                        this@PaymentMethodsFragment
                    )
                )
        )

        /** Add back button listener */
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        /** Apply window insets */
        binding.paymentMethodLogo.apply {
            // On older APIs the view's relative margins follow the system window insets. Otherwise
            // the top padding equals the status bar height even when the bar is hidden.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> (v.getLayoutParams() as MarginLayoutParams).updateMarginsRelative(
                        start = insets.systemWindowInsetLeft,
                        top = insets.systemWindowInsetTop,
                        end = insets.systemWindowInsetRight
                    )
                    else -> v.setPadding(0, insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                }
                // The insets are returned as-is, so dispatch to other views continues.
                insets
            }
        }
    }

    companion object
}
