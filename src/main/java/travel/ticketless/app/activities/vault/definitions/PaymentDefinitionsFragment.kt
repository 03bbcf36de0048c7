/*
 * Lists payment definitions in a RecyclerView and starts a purchase for the one the user taps. Two
 * streams from the activity-scoped view model are observed through PaymentDefinitionsObserver, and
 * adapter clicks are debounced before reaching startPurchase. The chosen definition is kept in
 * paymentDefinition, saved under "payment_definition" and restored in onCreate. It is passed with
 * activityResultLauncher to the coordinator for navigation. Failures are shown in an error dialog
 * whose text comes from errorMapper.
 */
package travel.ticketless.app.activities.vault.definitions

import config.ComponentHolder
import app.bindings.factory.BaseViewModel
import app.bindings.factory.PaymentViewModel
import app.bindings.factory.ItemSelectable
import app.bindings.factory.PaymentVaultDefinitionsModel
import app.bindings.factory.ScopedComponent
import app.navigation.ActivityHolder
import app.payment.list.PaymentDefinitionAdapter
import app.payment.list.PaymentDefinitionsObserver
import util.getParcelableCompat
import ui.resetAccessibilityLive
import divider.ListDividerDecoration
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPaymentDefinitionsBinding

class PaymentDefinitionsFragment(
        val errorMapper: ScopedComponent,
        val definitionsAdapter: ItemSelectable,
        private val definitionsCoordinator: PaymentVaultDefinitionsModel,
        private val configManager: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_payment_definitions) {

    /** The vault's view model, shared with the payment methods screen under the key it asks by (BaseViewModel). */
    private val sharedViewModel: BaseViewModel by activityViewModel()
    /**
     * The cast throws ClassCastException if the activity-scoped model is not a PaymentViewModel.
     */
    val viewModel: PaymentViewModel get() = sharedViewModel as PaymentViewModel
    /**
     * The definition picked last; it stays null until a click happens or a saved state is
     * restored.
     */
    var paymentDefinition: PaymentDefinitionModel? = null
    val binding: FragmentPaymentDefinitionsBinding by fragmentBinding(FragmentPaymentDefinitionsBinding::bind)
    /**
     * Registered as a property so it exists before the fragment is started, which the Activity
     * Result API requires. An OK result adds the method with the provider's data; a cancel only
     * closes the progress (ActivityResultHandler kind 2).
     */
    val activityResultLauncher = registerForActivityResult(StartActivityForResult()) {
        checkout.ActivityResultHandler(2, this).onActivityResult(it)
    }


    companion object {}

    /** The vault's activity holder, which is also its definitions coordinator. */
    val activityHolder: ActivityHolder get() = definitionsCoordinator as ActivityHolder

    override val screenName: String = "vault_definitions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on recreation. The bundle's class loader is set first so the parcelable
        // can be rebuilt as a PaymentDefinitionModel.
        paymentDefinition = savedInstanceState?.let {
            it.classLoader = PaymentDefinitionModel::class.java.classLoader
            getParcelableCompat(it, "payment_definition", PaymentDefinitionModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a constructor argument that outlives the view, so it is detached here and
        // does not keep holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // It uses the same key that onCreate reads back. A null paymentDefinition is stored as
        // null and restores as null.
        outState.putParcelable("payment_definition", paymentDefinition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The injected adapter must also be a RecyclerView.Adapter, or this cast throws.
            adapter = definitionsAdapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)
            addItemDecoration(ListDividerDecoration(requireContext()))
            resetAccessibilityLive()
        }
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.definitionsState.observe(
                viewLifecycleOwner,
                PaymentDefinitionsObserver(this@PaymentDefinitionsFragment, 0)
        )
        viewModel.purchaseState.observe(viewLifecycleOwner,
                PaymentDefinitionsObserver(this@PaymentDefinitionsFragment, 1)
        )
        (definitionsAdapter as PaymentDefinitionAdapter).clicks
                .debounce(
                        configManager.config.debounceDurationInMs,
                        TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()
                )
                .subscribe { startPurchase(it as PaymentDefinitionModel) }
                .addTo(disposables)
    }

    /**
     * This runs once per debounced burst of clicks. With a 500 ms debounce, taps 200 ms apart emit
     * only the last tap, and only after 500 ms pass with no further tap.
     */
    private fun startPurchase(paymentDefinition: PaymentDefinitionModel) {
        // It is stored before navigating so the choice survives recreation while the provider
        // screen is open.
        this.paymentDefinition = paymentDefinition
        definitionsCoordinator.nornerioPaymentDefinitionFragmentNavigation(
                paymentDefinition,
                activityResultLauncher
        )
    }

    /**
     * The cause may be null; errorMapper still supplies the message resource. The dialog has a
     * single OK button and no secondary action.
     */
    fun showError(cause: Throwable?) {
        getDialogManager().show(
                DialogKind.Error(
                        id = "dialog:add_payment_error",
                        message = getString(errorMapper.mapError(cause).messageRes),
                        primaryAction = DialogAction(DialogResponse.Button1, getString(R.string.ok)),
                        null
                )
        )
    }

}
