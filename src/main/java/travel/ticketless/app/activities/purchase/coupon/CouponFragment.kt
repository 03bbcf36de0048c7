/*
 * Lets the user enter and redeem a coupon against the activity-scoped checkout view model. Input
 * is forced to upper case and capped in length, every edit is reported, and a redeem request is
 * sent from the button or from the keyboard's done action. When the view model signals a redeemed
 * coupon, navigation pops back to the checkout screen. The terms text carries links that open
 * through the link repository.
 */
package travel.ticketless.app.activities.purchase.coupon

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import checkout.GiftingCheckoutViewModel as BaseViewModel
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import config.ComponentHolder
import coupon.CouponCoordinator
import coupon.CouponHost
import app.coupon.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import links.LinkRepository
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentCouponBinding
import app.util2.hideKeyboard
import util.postDelayedRun
import util.setLinkifiedText

class CouponFragment(
    val errorMapper: ErrorMapper,
    val coordinator: CouponCoordinator,
    val configManager: ComponentHolder,
    val openUrlService: LinkRepository
) : BaseNornerioFragment(R.layout.fragment_coupon) {

    val viewModel: BaseViewModel by activityViewModel()
    val binding: FragmentCouponBinding by fragmentBinding(FragmentCouponBinding::bind)
    override val screenName: String = "purchase_coupon"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.editTextCoupon.apply {
            // Upper-case input limited to the configured length, ahead of any existing filters
            filters = (listOf(InputFilter.AllCaps(), InputFilter.LengthFilter(configManager.config.couponMaxLength)) + filters).toTypedArray()
        }
        // The editor predicate consumes only the done action. Each click or done action sends the
        // field's text at that moment, so two quick taps send two requests.
        disposables += binding.buttonRedeem.clicks()
            .mergeWith(binding.editTextCoupon.editorActions { it == EditorInfo.IME_ACTION_DONE }.map { Unit })
            .subscribeBy(onNext = { viewModel.redeemCoupon(binding.editTextCoupon.text.toString()) })

        // A redeemed code goes back to the checkout (the screen under this one), as CouponFragmentCallback's success does.
        viewModel.couponRedeemedEvent.observe(viewLifecycleOwner) { findNavController().popBackStack(R.id.checkoutMainFragment, false) }

        // textChanges emits the field's current text as soon as it is subscribed, so the view
        // model gets the starting value before any edit.
        disposables += binding.editTextCoupon
            .textChanges()
            .subscribeBy(onNext = { viewModel.onCouponChanged(it.toString()) })

        // Terms and conditions link
        setLinkifiedText(
            binding.textTerms,
            requireContext().getString(R.string.coupon_terms_fmt),
            2131099676,
            false
        ) { openUrlService.open(it) }
    }

    override fun onResume() {
        super.onResume()
        binding.editTextCoupon.postDelayedRun()
    }

    override fun onPause() {
        binding.editTextCoupon.hideKeyboard()
        super.onPause()
    }

    fun setControlsEnabled(isEnabled: Boolean) {
        (parentFragment as? CouponHost ?: activity as? CouponHost)?.setBackNavigationEnabled(!isEnabled)
        binding.run {
            editTextCoupon.isEnabled = !isEnabled
            buttonRedeem.isEnabled = !isEnabled
        }
    }

    companion object
}
