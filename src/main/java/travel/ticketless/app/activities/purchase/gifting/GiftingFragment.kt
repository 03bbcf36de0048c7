/*
 * Collects a gift recipient's email during checkout, checks it through the shared checkout view
 * model and hands the result back to the checkout screen. Text edits start a recipient check, and
 * each finished check clears the field error. A confirm click or IME Next action stores the text
 * in giftee, or null if it isn't an email. After the check, that action calls onGifteeChanged,
 * which saves the recipient, publishes it on gifteeSubject and pops back to the checkout main
 * screen. Observers fill the autocomplete history, set the field from the picker state, and show
 * an error while the field equals the saved value.
 */
package travel.ticketless.app.activities.purchase.gifting

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import bindings.EditorActionObservable
import checkout.BaseViewModel
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.AppClientConfigManager
import gifting.GiftingCoordinator
import gifting.GiftingData
import gifting.PurchaseHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.navigation.PostPurchaseActivityHolder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.purchase.PurchaseActivity
import travel.ticketless.app.databinding.FragmentTicketGiftBinding
import app.util2.ViewUtils
import com.jakewharton.rxbinding4.view.clicks
import app.util2.hideKeyboard
import views.postDelayedRun
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Both dependencies arrive through the constructor, so a fragment factory must supply them. Later
 * casts require configManager to be an AppClientConfig and the coordinator to be a
 * PostPurchaseActivityHolder, or they throw ClassCastException.
 */
class GiftingFragment(
    private val configManager: AppClientConfigManager,
    private val giftingCoordinator: GiftingCoordinator,
) : BaseNornerioFragment(R.layout.fragment_ticket_gift) {

    override val screenName: String = "purchase_gifting"
    /**
     * Scoped to the hosting activity, so this is the same instance the checkout screens use. Every
     * use casts it to GiftingCheckoutViewModel.
     */
    val viewModel: BaseViewModel by activityViewModel()
    val binding by fragmentBinding(FragmentTicketGiftBinding::bind)

    var giftee: String? = null

    /**
     * Only the end icon and confirm button change here; cancel and the field itself are set by
     * setInputEnabled.
     */
    fun disableActions() {
        binding.emailLayout.isEndIconVisible = false
        binding.confirmButton.isEnabled = false
    }

    // When true, the input fields and back navigation are locked.
    fun setInputEnabled(inputEnabled: Boolean) {
        (parentFragment as? PurchaseHost ?: activity as? PurchaseHost)?.let { host ->
            (host as PurchaseActivity).let {
                // Passing true disables the back callback and hides the Up arrow, and false
                // enables both. The host must be a PurchaseActivity; if neither the parent
                // fragment nor the activity is a PurchaseHost, the block is skipped.
                it.backPressedCallback.isEnabled = !inputEnabled
                it.supportActionBar?.setDisplayHomeAsUpEnabled(!inputEnabled)
            }
        }

        // Passing true hides the end icon and disables confirm, cancel and the email field.
        // Passing false shows and enables them all.
        if (inputEnabled) {
            disableActions()
        } else {
            binding.emailLayout.isEndIconVisible = true
            binding.confirmButton.isEnabled = true
        }
        binding.cancel.isEnabled = !inputEnabled
        binding.emailLayout.isEnabled = !inputEnabled
    }

    /** While the entered email is processed, the inputs and back navigation are locked. */
    fun setEmailProcessing(processing: Boolean) = setInputEnabled(processing)

    /** Ends the email processing: the inputs and back navigation are unlocked again. */
    fun stopLoading() = setEmailProcessing(false)

    /**
     * The signed-in purchaser's own email, as the view model posts it (PurchaseViewModelHandler
     * kind 3); a gift to it is refused. Null until the account is known.
     */
    val purchaserEmail: String?
        get() = (viewModel as GiftingCheckoutViewModel).savedRecipientsLiveData.value as? String

    override fun onPause() {
        // The keyboard is hidden before super.onPause, while the binding still points at the live
        // view.
        hideKeyboard(binding.emailEditText)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // postDelayedRun on the field runs only when the cancel button isn't visible.
        if (binding.cancel.visibility != View.VISIBLE) postDelayedRun(binding.emailEditText)
    }

    fun onGifteeChanged(recipient: String?) {
        // A null recipient logs a removal rather than an addition.
        logEvent(analytics, if (recipient != null) "checkout_giftee_added" else "checkout_giftee_removed")
        // Unlocks inputs before leaving the screen.
        setInputEnabled(false)

        val viewModel = viewModel as GiftingCheckoutViewModel

        viewModel.pendingMessage = recipient

        if (recipient != null) {
            // fromAction has no subscribeOn, so saveRecipient runs on the calling thread during
            // subscribe. Its disposable joins the view model's bag, not the fragment's.
            Completable.fromAction { viewModel.saveRecipient(recipient) }
                .subscribe()
                .addTo(viewModel.disposables)
        }

        // Null is published too, so listeners learn the gift was removed.
        viewModel.gifteeSubject.onNext(GiftingData(recipient))

        // With inclusive set to false, checkoutMainFragment stays on the stack and becomes the
        // current screen.
        Navigation.findNavController((giftingCoordinator as PostPurchaseActivityHolder).activity, R.id.giftingFragment)
            .popBackStack(R.id.checkoutMainFragment, false)
    }

    /**
     * Dialog handlers follow the view lifecycle: cancel_gifting Button1 cancels the purchase;
     * verify_recipient Button1 commits giftee and Cancel unlocks the inputs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialogManager as ZenbeVoDialogManager).register(viewLifecycleOwner, mapOf("dialog:cancel_gifting" to
            mapOf(DialogResponse.Button1 to { giftingCoordinator.cancelPurchase() }),
            "dialog:verify_recipient" to
                    mapOf(DialogResponse.Button1 to { onGifteeChanged(giftee) },
                        DialogResponse.Cancel to { setInputEnabled(false) })
        ))

        // The icon stays hidden until setInputEnabled(false) shows it.
        binding.emailLayout.isEndIconVisible = false
        val model = viewModel as GiftingCheckoutViewModel
        model.recipientsLiveData.observe(viewLifecycleOwner, Observer {
            // Each history entry is rendered with toString, and every emission replaces the
            // adapter.
            val adapter = ArrayAdapter(requireContext(), R.layout.gifting_history_item, it
                .map { recipient -> recipient.toString() }
                .toTypedArray())

            // AutoCompleteTextView treats 0 as 1, so suggestions open after the first typed
            // character.
            binding.emailEditText.threshold = 0
            binding.emailEditText.setAdapter(adapter)
        })

        model.pickerStateLiveData.observe(viewLifecycleOwner, Observer {
            // With filter set to false, the text changes without opening the suggestion dropdown.
            // The cast throws if the state isn't GiftingData.
            binding.emailEditText.setText((it as GiftingData).recipient, false)
        })

        model.savedRecipientsLiveData.observe(viewLifecycleOwner, Observer {
            // The old message is cleared first so it never outlives a changed value.
            binding.emailLayout.error = null
            binding.emailLayout.isErrorEnabled = it.emailError
            if (it.emailError) {
                binding.emailLayout.error = getString(R.string.email_invalid)
            }
        })

        // Blank text is skipped. switchMapSingle drops a pending check when newer text arrives.
        ViewUtils.afterTextChangeEvents(binding.emailEditText)
            .filter { it.toString().isNotBlank() }
            .map { it.toString().trim() }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapSingle(model::checkRecipientEmail)
            .subscribeBy(onNext = { binding.emailLayout.error = null })
            .addTo(disposables)

        // throttleFirst passes the first click and ignores others for debounceDurationInMs. The
        // window runs on the computation scheduler, so the dialog is shown after switching back to
        // the main thread.
        binding.cancel.clicks()
            .throttleFirst(
                ((configManager as AppClientConfig).config as RemoteConfigSettings).debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { dialogManager.show(cancelGiftingDialog("dialog:cancel_gifting")) }
            .addTo(disposables)

        // IME Next and confirm clicks share one throttle window, so Next followed quickly by a
        // click counts once.
        Observable.merge(
            EditorActionObservable(binding.emailEditText) { it == EditorInfo.IME_ACTION_NEXT },
            binding.confirmButton.clicks(),
        ).throttleFirst(
            ((configManager as AppClientConfig).config as RemoteConfigSettings).debounceDurationInMs,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { binding.emailEditText.text.toString().trim() }
            .filter { it != giftee }
            .doOnNext { giftee = if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) it else null }
            .switchMapSingle(model::checkRecipientEmail)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { onGifteeChanged(giftee) })
            .addTo(disposables)
    }

    /**
     * The purchaser's own address (savedRecipientsLiveData) is refused as the giftee: the field
     * shows the error while it holds that address.
     */
    private val Any?.emailError: Boolean
        get() = this != null && this == binding.emailEditText.text.toString().trim()

    /** The discard warning; Button1 (registered in onViewCreated) cancels the purchase. */
    private fun cancelGiftingDialog(id: String): DialogKind = DialogKind.Error(
        id,
        getString(R.string.gifting_cancel_warning_title),
        DialogAction(DialogResponse.Button1, getString(R.string.gifting_cancel_warning_button_primary)),
        DialogAction(DialogResponse.Cancel, getString(R.string.gifting_cancel_warning_button_secondary))
    )

    companion object
}
