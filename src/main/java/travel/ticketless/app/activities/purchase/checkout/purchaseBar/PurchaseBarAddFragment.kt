/*
 * Turns taps on the add-payment button into calls to paymentRepository.addPaymentMethod, passing
 * this fragment along. Repeat taps that come within the debounce window from timeProvider's config
 * are dropped.
 */
package travel.ticketless.app.activities.purchase.checkout.purchaseBar

import android.os.Bundle
import android.view.View
import checkout.ActionMarker
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPurchaseBarAddBinding
import app.util2.ViewClicks

class PurchaseBarAddFragment(
    val paymentRepository: ActionMarker,
    val timeProvider: ComponentHolder,
) : BaseNornerioFragment(R.layout.fragment_purchase_bar_add) {

    // View's binding
    private val binding by fragmentBinding(FragmentPurchaseBarAddBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is read once when the view is created, so a config change only takes effect
        // the next time the view is built.
        val debounceDurationInMs = timeProvider.config.debounceDurationInMs

        // throttleFirst lets the first tap through and then ignores taps until the window ends;
        // with a 500 ms window, taps at 0, 200 and 600 ms give two calls, at 0 and at 600.
        ViewClicks.clicks(binding.purchaseBarAddPaymentButton)
            .throttleFirst(debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeBy(onNext = { paymentRepository.addPaymentMethod(this) })
            .addTo(disposables)
    }
}
