/*
 * Lets the user request a password reset for an email address. onViewCreated wires the email
 * field's text changes, the submit button's clicks and the keyboard's editor actions to
 * submitPasswordReset. That method validates the address, posts a loading event, calls the account
 * API's reset endpoint and hands the outcome to the activity-scoped LoginViewModel. Results come
 * back through the view model's singleEvent and the dialog manager: a ForgotPasswordSelection
 * event goes to the coordinator, and the reset-complete dialog's first button pops this screen.
 */
package travel.ticketless.app.activities.susi.common.forgotPassword

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.zenbevo.android.lib.account_api.model.ext.ResetPasswordRequestModelExt
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import co.zenbevo.android.lib.logging.LogLevel
import config.ConfigManager
import components.ComponentHolder
import app.forgotpassword.ForgotPasswordFragmentArgs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import logger.LogEntry
import logger.Logger
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import susi.ForgotPasswordCoordinator
import susi.ForgotPasswordSelection
import app.di3.LoginViewModel
import susi.ResetPasswordLoading
import susi.SusiErrorMapper
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentForgotPasswordBinding
import com.jakewharton.rxbinding4.view.clicks
import app.util2.hideKeyboard
import com.jakewharton.rxbinding4.widget.editorActions
import app.util2.showKeyboard

class ForgotPasswordFragment(
    val coordinator: ForgotPasswordCoordinator,
    val errorMapper: SusiErrorMapper,
    private val configManager: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_forgot_password) {

    /**
     * Scoped to the host activity, so the reset outcome and singleEvent are shared with the
     * activity's other screens rather than owned by this fragment.
     */
    private val viewModel by activityViewModel<LoginViewModel>()

    /**
     * Carries an optional email address that is prefilled into the field at the end of
     * onViewCreated.
     */
    private val navArgs: ForgotPasswordFragmentArgs by navArgs()

    val binding by viewBinding(FragmentForgotPasswordBinding::bind)

    /** The view's binding, as the email field's text-change consumer reads it (while the view exists). */
    fun requireBinding(): FragmentForgotPasswordBinding = binding

    fun submitPasswordReset() {
        // The address is checked before anything else. Input such as "name@" fails the match,
        // shows the error and returns, so no loading event is posted and no request is sent.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches()) {
            binding.emailLayout.error = getString(R.string.invalid_email)
            return
        }
        // Clears any error left over from an earlier invalid attempt.
        binding.emailLayout.error = null
        hideKeyboard()
        val email = binding.emailEditText.text.toString()
        // Signals loading before the request starts. postValue can be called from any thread.
        viewModel.singleEvent.postValue(ResetPasswordLoading)
        val accountService = viewModel.accountApi.accountService
        val request = ResetPasswordRequestModelExt(accountService.configManager.config.accountClientId, email)
        // Both outcomes are delivered to the view model on the main thread. The subscription is
        // held in the view model's disposables, so it is not tied to this fragment's view.
        accountService.api.resetPassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { viewModel.onResetPasswordError(it) },
                onComplete = { viewModel.onResetPasswordComplete() }
            )
            .addTo(viewModel.disposables)

        val level = LogLevel.DEBUG
        // The LogEntry is built only when debug logging is enabled, which also avoids the cost of
        // capturing the stack.
        if (Logger.isLoggable(level)) {
            // Caller frame: the last one for short traces, else the fifth
            val stackTrace = Throwable().stackTrace
            // With ten frames this picks index 4, and with three frames it picks index 2. An empty
            // trace gives null, which is logged as "n/a" and -1.
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            val message = "Reset password requested for $email"
            Logger.log(
                LogEntry(
                    message,
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    viewModel.javaClass,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.emailEditText.showKeyboard()

        with(binding) {
            // Each keystroke restarts the debounce window, so the error clears only after typing
            // pauses for debounceDurationInMs.
            emailEditText.textChanges()
                .debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { emailLayout.error = null }
                .addTo(disposables)

            // Debouncing the clicks means a burst of taps produces one submission, sent once the
            // taps stop for the window.
            submitButton.clicks()
                .debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { submitPasswordReset() }
                .addTo(disposables)

            emailEditText.editorActions()
                .filter {
                    // 0 is the value reported when no specific IME action is set.
                    it == 0 || it == EditorInfo.IME_ACTION_DONE || it == EditorInfo.IME_ACTION_NEXT
                }
                .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { submitPasswordReset() }
                .addTo(disposables)
        }

        // The registration is bound to the view lifecycle, so the pop handler is tied to this
        // fragment's view.
        dialogManager().register(
            viewLifecycleOwner, mapOf(
                "dialog:reset_password_complete" to mapOf(
                    DialogResponse.Button1 to {
                        findNavController().popBackStack()
                    }
                )
            )
        )

        // Event types other than ForgotPasswordSelection are ignored here.
        viewModel.singleEvent.observe(viewLifecycleOwner, {
            when (it) {
                is ForgotPasswordSelection -> coordinator.showForgotPassword(it)
            }
        })

        navArgs.emailAddress?.let {
            // This runs after the textChanges subscription, so the prefilled text also passes
            // through the error-clearing stream.
            binding.emailEditText.setText(it)
        }
    }

    companion object
}
