/*
 * Drives the forced email-verification screen by turning clicks on its three buttons into
 * coordinator or view-model calls and showing progress and error dialogs through the dialog
 * manager. Every button stream is throttled by the configured debounce duration and added to the
 * base fragment's `disposables`. Dialog cancel responses are routed back to the activity-scoped
 * `AuthViewModel` by dialog id. A back press finishes the hosting activity, and errors from
 * `errorEvent` appear as an error dialog whose only action is cancel.
 */
package travel.ticketless.app.activities.susi.forced.emailVerification

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import config.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import susi.AuthViewModel
import susi.EmailVerificationCoordinator
import susi.ErrorMapper
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentEmailVerificationBinding

/**
 * Fragment which is visible when verifying the email of an account, shows options to continue, resend the email
 * or sign out.
 */
class EmailVerificationFragment(
    private val coordinator: EmailVerificationCoordinator,
    private val errorMapper: ErrorMapper,
    private val configManager: ComponentHolder,
) : BaseNornerioFragment(R.layout.fragment_email_verification) {

    /**
     * Dialog ids: the manager matches responses to handlers by these strings, so an id passed to
     * `show` must equal a key given to `register` for its cancel response to reach a handler.
     */
    companion object {
        private const val ACTION_DONE_ID = "dialog:email_verification_progress"
        private const val ACTION_RESEND_ID = "dialog:email_verification_resend"
        private const val ACTION_RESEND_ERROR_ID = "dialog:email_verification_error"
    }

    private val binding: FragmentEmailVerificationBinding by fragmentBinding(FragmentEmailVerificationBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: AuthViewModel by activityViewModel()

    /** The activity's email-verification view model, as this screen's observers reach it. */
    val emailVerificationModel: AuthViewModel get() = viewModel

    /** The screen's coordinator, as its observers reach it (to route through the forced flow). */
    val navigator: EmailVerificationCoordinator get() = coordinator

    /**
     * Maps the throwable through `errorMapper` to a string resource, then shows an error dialog
     * with a single cancel button.
     */
    fun showError(throwable: Throwable) {
        getDialogManager().show(
            DialogKind.Error(
                ACTION_RESEND_ERROR_ID,
                getString(errorMapper.map(throwable).message),
                DialogAction(DialogResponse.Cancel, getString(R.string.button_cancel))
            )
        )
    }

    /**
     * Every subscription and registration here is tied to the view lifecycle, so this runs again
     * whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle cancellation of the progress and resend dialogs
        getDialogManager().register(
            viewLifecycleOwner,
            mapOf(
                ACTION_DONE_ID to mapOf(DialogResponse.Cancel to { viewModel.cancelVerification() }),
                ACTION_RESEND_ID to mapOf(DialogResponse.Cancel to { viewModel.cancelResend() }),
            )
        )

        val activity = requireActivity()
        // The callback is enabled from the start and is removed with the view lifecycle; while it
        // is active, back finishes the whole activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            activity.finish()
        }

        // `throttleFirst` lets only the first click in each window through; with a 500 ms window,
        // clicks at 0, 200 and 600 ms pass at 0 and 600.
        binding.doneButton.clicks()
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { coordinator.onEmailVerificationDone() }).addTo(disposables)

        binding.reSendButton.clicks()
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnEach {
                // The progress dialog opens before the request starts. `switchMapSingle` drops an
                // in-flight resend when a newer click arrives, and `debounce` forwards a result
                // only after one second with no newer result.
                getDialogManager().show(
                    DialogKind.Progress(
                        ACTION_RESEND_ID,
                        getString(R.string.forgot_password_resend_email_confirmation),
                        DialogAction(DialogResponse.Cancel, getString(R.string.button_cancel))
                    )
                )
            }.switchMapSingle { viewModel.resendVerificationEmail() }
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { viewModel.onVerificationEmailResent(it) }).addTo(disposables)

        binding.signOutButton.clicks()
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { coordinator.signOut() }).addTo(disposables)

        // `showError` runs for each error event while the view is alive.
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
    }
}
