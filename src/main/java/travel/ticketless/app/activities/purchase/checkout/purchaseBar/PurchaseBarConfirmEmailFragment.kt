/*
 * Runs the e-mail verification step of the checkout bar through dialogs owned by the shared dialog
 * manager. A throttled tap on the verify button calls viewModel.verifyEmail. The view model
 * answers through emailVerificationEvent, which opens the prompt dialog. Button responses from the
 * dialogs are mapped back to view model calls by a registration made in onViewCreated, which lives
 * as long as the view. The dialog ids in the companion object link showing, handling and
 * dismissing, and onDestroyView closes all four of them.
 */
package travel.ticketless.app.activities.purchase.checkout.purchaseBar

import android.os.Bundle
import android.view.Gravity
import android.view.View
import checkout.GiftingCheckoutViewModel as BaseViewModel
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.SupplementaryAction
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPurchaseBarConfirmEmailBinding
import app.util2.ViewClicks

/**
 * The hosting activity's GiftingCheckoutViewModel does the verification work; this fragment only
 * turns taps and dialog responses into calls on it.
 */
class PurchaseBarConfirmEmailFragment(
    val timeProvider: ComponentHolder,
) : BaseNornerioFragment(R.layout.fragment_purchase_bar_confirm_email) {

    /**
     * The same id strings are used to show, register and dismiss the dialogs, so a renamed id must
     * change in all three places.
     */
    companion object {
        // Dialog Ids
        const val DIALOG_VERIFICATION_ID_PROMPT = "dialog:email_verification_prompt"
        const val DIALOG_VERIFICATION_ID_PROGRESS = "dialog:email_verification_progress"
        const val DIALOG_VERIFICATION_ID_ERROR = "dialog:email_verification_error"
        const val DIALOG_VERIFICATION_ID_RESEND = "dialog:email_verification_resend"
    }

    // The ViewModel of the hosting activity
    val viewModel: BaseViewModel by activityViewModel()

    // View's binding
    private val binding by fragmentBinding(FragmentPurchaseBarConfirmEmailBinding::bind)

    /**
     * Shows the e-mail verification prompt. When the flag is set, the change-address hint is appended
     * to the description and no supplementary action is offered.
     */
    @Suppress("LocalVariableName")
    fun showVerificationPrompt(shouldShowVerificationCorrectAddressButton: Boolean) {
        // DialogResponse.Button3 is the response that the registration in onViewCreated sends to
        // viewModel.correctEmailAddress.
        val BUTTON_VERIFICATION_TRY_AGAIN = if (shouldShowVerificationCorrectAddressButton) {
            null
        } else {
            SupplementaryAction(
                DialogResponse.Button3,
                R.drawable.vector_refresh,
                getString(R.string.button_try_again),
                getString(R.string.dialog_email_verification_changeAddress_buttonTitle),
            )
        }

        // When the supplementary button is left out, its title is added to the message after a
        // blank line, so the change-address hint is still shown as text.
        val description = if (shouldShowVerificationCorrectAddressButton) {
            "${getString(R.string.checkout_emailVerification_dialog_operService_subtitle)}\n\n${getString(R.string.dialog_email_verification_changeAddress_buttonTitle)}"
        } else {
            getString(R.string.checkout_emailVerification_dialog_operService_subtitle)
        }

        // The positional null fills the parameter slot between primaryAction and
        // supplementaryAction. Button1 leads to viewModel.confirmEmailVerification through the
        // registration.
        getDialogManager().show(
            DialogKind.Generic(
                id = DIALOG_VERIFICATION_ID_PROMPT,
                title = getString(R.string.checkout_emailVerification_dialog_operService_headerText),
                message = description,
                primaryAction = DialogAction(
                    response = DialogResponse.Button1,
                    label = getString(R.string.nornerio_general_dialogButton_ok)
                ),
                null,
                supplementaryAction = BUTTON_VERIFICATION_TRY_AGAIN,
                textGravity = Gravity.START,
            )
        )
    }

    /**
     * The dialogs are dismissed before super.onDestroyView, so none of them stays on screen after
     * the view whose lifecycle their handlers are tied to.
     */
    override fun onDestroyView() {
        with(getDialogManager()) {
            dismissDialogs(
                listOf(
                    DIALOG_VERIFICATION_ID_PROMPT,
                    DIALOG_VERIFICATION_ID_PROGRESS,
                    DIALOG_VERIFICATION_ID_ERROR,
                    DIALOG_VERIFICATION_ID_RESEND
                )
            )
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The registration goes through viewLifecycleOwner, so the handlers last only as long as
        // this view. The error dialog id has no entry here.
        with(getDialogManager()) {
            // Register Email Verification
            val registration = mapOf(
                DIALOG_VERIFICATION_ID_PROMPT to mapOf(
                    DialogResponse.Button1 to { viewModel.confirmEmailVerification() },
                    DialogResponse.Button3 to { viewModel.correctEmailAddress() },
                ),
                DIALOG_VERIFICATION_ID_PROGRESS to mapOf(
                    DialogResponse.Button1 to { viewModel.cancelEmailVerification() },
                ),
                DIALOG_VERIFICATION_ID_RESEND to mapOf(
                    DialogResponse.Button1 to { viewModel.resendEmailVerification() },
                )
            )
            register(viewLifecycleOwner, registration)
        }

        // Show the verification prompt when the view model asks for it
        viewModel.emailVerificationEvent.observe(viewLifecycleOwner) { showVerificationPrompt(it) }

        // The debounce window comes from appClientConfig on the holder, and the add-payment
        // fragment reads it from config instead. With throttleFirst, only the first tap in each
        // window reaches verifyEmail.
        val debounceDuration = timeProvider.appClientConfig.debounceDurationInMs
        // Subscribe to the throttled button clicks
        ViewClicks.clicks(binding.purchaseBarVerifyEmailButton)
            .throttleFirst(debounceDuration, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeBy(
                onNext = { viewModel.verifyEmail() },
            ).addTo(disposables)
    }
}
