/*
 * Shows the purchase bar, driven by the hosting activity's GiftingCheckoutViewModel. It registers
 * a handler for the probable-purchase dialog that navigates with the PromptMarker result when
 * Button1 is pressed. Message and product updates are passed to PurchaseBarFragmentObserver, with
 * 0 marking a message and 1 marking a product.
 */
package travel.ticketless.app.activities.purchase.checkout.purchaseBar

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.distinctUntilChanged
import checkout.ActionMarker
import checkout.GiftingCheckoutViewModel as BaseViewModel
import checkout.PromptMarker
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPurchaseBarBinding
import purchase.PurchaseBarListener

class PurchaseBarFragment(
    val dialogFactory: ActionMarker,
    val navigationFactory: PromptMarker,
) : BaseNornerioFragment(R.layout.fragment_purchase_bar) {

    /**
     * This id must match the one used wherever the probable-purchase dialog is shown, or Button1
     * reaches no handler.
     */
    companion object {
        // Dialog Ids
        const val DIALOG_PROBABLE_PURCHASE = "dialog:purchase_probable"
    }

    // The ViewModel of the hosting activity
    val viewModel: BaseViewModel by activityViewModel()

    /** The texts of purchase errors (the checkout's PurchaseErrorMapper), for the bar's error dialog. */
    val errorMessages: app.error.UiEventHandler = checkout.PurchaseErrorMapper()

    /** Told when the user asks to buy from the bar; the host sets it. */
    var listener: PurchaseBarListener? = null

    // View's binding
    private val binding by fragmentBinding(FragmentPurchaseBarBinding::bind)

    /**
     * The dialog registration is tied to viewLifecycleOwner, so it ends with the view and is made
     * again each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Register Probable Purchase
        getDialogManager().register(
            viewLifecycleOwner,
            mapOf(
                DIALOG_PROBABLE_PURCHASE to mapOf(
                    DialogResponse.Button1 to { navigationFactory.probablePurchase().navigate(requireActivity()) }
                ),
            )
        )

        // distinctUntilChanged drops a message equal to the one before it, so the icon and the
        // observer update only when the message really changes. The icon is enabled only while the
        // message is not null.
        viewModel.messageLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { purchaseBarMessage ->
            binding.icon.isEnabled = purchaseBarMessage != null
            // A new observer object is built for each emission and is given this fragment and
            // index 0.
            app.product.PurchaseBarFragmentObserver(this, 0).invoke(purchaseBarMessage)
        }

        // productLiveData is not deduplicated, so each product emission, repeats included, reaches
        // an observer built with index 1.
        viewModel.productLiveData.observe(viewLifecycleOwner) { product ->
            app.product.PurchaseBarFragmentObserver(this, 1).invoke(product)
        }

        // Window insets handling for the icon
        ViewCompat.setOnApplyWindowInsetsListener(binding.icon) { _, insets -> insets }
    }
}
