/*
 * Turns taps on the sign-in button into a sign-in request on the checkout coordinator, dropping
 * further taps for the configured interval.
 */
package travel.ticketless.app.activities.purchase.checkout.purchaseBar

import android.os.Bundle
import android.view.View
import checkout.ActionMarker
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import config.ComponentHolder
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPurchaseBarSignInBinding

/**
 * Takes constructor arguments, so it needs a FragmentFactory that supplies them.
 */
class PurchaseBarSignInFragment(
    private val purchaseCoordinator: ActionMarker,
    private val configManager: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_purchase_bar_sign_in) {

    private val binding: FragmentPurchaseBarSignInBinding by fragmentBinding(FragmentPurchaseBarSignInBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The computation scheduler only times the throttle window. The first tap passes straight
        // through to signIn() on the thread that delivered it.
        disposables += binding.purchaseBarSignInButton.clicks()
            .throttleFirst(
                configManager.config.debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ).subscribeBy(onNext = { purchaseCoordinator.signIn() })
    }
}
