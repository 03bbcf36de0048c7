/*
 * Drives the purchase bar's payment controls. Taps on the payment-method and buy buttons become
 * mapped events that pass through one shared throttle and are handled on the main thread. Product
 * and error updates from the checkout view model are handled as they arrive. The buy path first
 * reads the current network state, so its event carries whether the device counted as online. The
 * view model is scoped to the activity, so other fragments in that activity that request this type
 * get the same instance.
 */
package travel.ticketless.app.activities.purchase.checkout.purchaseBar

import android.os.Bundle
import android.view.View
import app.product.PaymentStateMapper
import app.product.PurchaseBarPaymentObserver
import app.product.PurchaseBarPaymentReset
import checkout.ActionMarker
import checkout.GiftingCheckoutViewModel as BaseViewModel
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import config.ComponentHolder
import auth.result.ImageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import rx.mapping.NetworkObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.getKoin
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPurchaseBarPaymentBinding

/**
 * Takes constructor arguments, so it must be built by a FragmentFactory that supplies them,
 * because the default factory only calls a no-argument constructor.
 */
class PurchaseBarPaymentFragment(
    private val configManager: ComponentHolder,
    val purchaseCoordinator: ActionMarker,
    private val networkHandler: NetworkObserver,
    private val schemeHandler: ImageLoader
) : BaseNornerioFragment(R.layout.fragment_purchase_bar_payment) {

    val viewModel: BaseViewModel by activityViewModel()
    val binding: FragmentPurchaseBarPaymentBinding by fragmentBinding(FragmentPurchaseBarPaymentBinding::bind)

    /** The app's payment handlers, whose handler of the checkout's chosen payment method makes its view. */
    val resolvers: auth.result.PaymentMethodResolvers by lazy { auth.result.PaymentMethodResolvers(getKoin().get()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handlers are keyed by dialog tag and then by response. The first button and cancel each
        // get a reset handler with its own index.
        val dialogHandlers = mapOf(
            "dialog:purchase_lock" to mapOf(
                DialogResponse.Button1 to PurchaseBarPaymentReset(this, 0),
                DialogResponse.Cancel to PurchaseBarPaymentReset(this, 1)
            )
        )
        getDialogManager().register(viewLifecycleOwner, dialogHandlers)

        // Both buttons feed one throttle, so a tap on either one suppresses taps on both for the
        // interval.
        disposables += Observable
            .merge(
                binding.purchaseBarPaymentMethodButton.clicks()
                    .map(PaymentStateMapper.TAP_MAPPER),
                binding.purchaseBarBuyProductButton.clicks()
                    .switchMapSingle { networkHandler.observeNetworkState().map { it == true }.first(false) }
                    .map(PaymentStateMapper.BUY_MAPPER)
            )
            // Ignore repeated taps within the configured interval
            .throttleFirst(
                configManager.config.debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { PurchaseBarPaymentObserver(this, 0)(it) }
            )

        // LiveData delivers the latest value again to a recreated view. Each update builds a new
        // handler with this fragment and a distinct index.
        viewModel.productLiveData.observe(viewLifecycleOwner) { PurchaseBarPaymentObserver(this, 1)(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { PurchaseBarPaymentObserver(this, 2)(it) }
    }

    companion object
}
