/*
 * Runs the password step of sign-up: a password, its confirmation and a terms checkbox, with
 * submit enabled only when the length reaches the configured minimum, both fields are equal and
 * the box is checked. Submits from the button or the Enter key on the confirmation field are
 * merged, throttled and handed to CreatePasswordActions together with this fragment. That class
 * reads the fragment's exposed view model, arguments, error mapper and host activity. Sign-in
 * state from the activity-shared LoginViewModel is passed to the error mapper. A dialog response
 * or a back press moves through the coordinator's navigator based on the form carried in the
 * navigation arguments.
 */
package travel.ticketless.app.activities.susi.common.createPassword

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import buttonevents.CheckedChangeObservable
import co.zenbevo.android.lib.account_api.PasswordStrength
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import mk.CreatePasswordFragmentArgs
import mk.CreatePasswordActions
import helpers.showError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import links.LinkRepository
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.di3.LoginViewModel
import susi.PasswordCoordinator
import susi.PasswordErrorMapper
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.susi.common.SusiContract
import travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
import travel.ticketless.app.databinding.FragmentCreatePasswordBinding
import app.util2.addBackCallback
import util.afterTextChangeEvents
import com.jakewharton.rxbinding4.view.clicks
import util.requestFocusDelayed
import util.setLinkifiedText
import app.util2.linkify
import viewevents.ViewEventObservable

class CreatePasswordFragment(
    val coordinator: PasswordCoordinator,
    private val errorMapper: PasswordErrorMapper,
    val configManager: ComponentHolder,
    val openUrlService: LinkRepository,
) : BaseNornerioFragment(R.layout.fragment_create_password) {

    val binding: FragmentCreatePasswordBinding by fragmentBinding(FragmentCreatePasswordBinding::bind)

    /**
     * activityViewModel gives the instance scoped to the host activity rather than to this
     * fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModel()

    /**
     * Carries createAccountForm from the previous step. The dialog handler and the back callback
     * both branch on it.
     */
    private val navArgs: CreatePasswordFragmentArgs by navArgs()

    /** The view model, arguments, error rules and host (the callbacks) under the names the screen's actions (mk.CreatePasswordActions) read. */
    val viewModel: LoginViewModel get() = loginViewModel
    internal val args: CreatePasswordFragmentArgs get() = navArgs
    val errorHandler: PasswordErrorMapper get() = errorMapper
    val callbacks get() = activity
    var backPressed: Boolean = false
    fun updateSubmitButton() = updateSubmitState()

    fun getMinPasswordLength(): Int = configManager.config.authRequiredPasswordLength

    /**
     * Null text counts as length 0. With a minimum of 8, "abc1234" fails and "abc12345" passes.
     */
    fun isPasswordLengthMet(): Boolean {
        return (binding.passwordEditText.text?.length ?: 0) >= getMinPasswordLength()
    }

    /**
     * When the length is met, the password layout gets a single-space error, and the strength text
     * shows the too-short message in the warning color. The dialog manager's showError runs in
     * every case.
     */
    fun showPasswordLengthError() {
        if (isPasswordLengthMet()) {
            binding.passwordLayout.error = " "
            binding.strengthText.apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.warning))
                text = context.resources.getString(R.string.susi_password_too_short)
            }
        }
        getDialogManager().showError()
    }

    /**
     * Good maps to the strong text and Acceptable to the medium text. Any other value, including
     * null, leaves the label visible with empty text.
     */
    fun showPasswordStrength(strength: PasswordStrength?) {
        binding.apply {
            passwordLayout.error = null
            strengthText.apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.txtSusiMedium))
                text = when (strength) {
                    PasswordStrength.Good -> context.resources.getString(R.string.susi_password_strong)
                    PasswordStrength.Acceptable -> context.resources.getString(R.string.susi_password_medium)
                    else -> ""
                }
            }
        }
    }

    /** The two passwords match: the confirmation field's mismatch error goes. */
    fun onPasswordsMatched() {
        binding.confirmPasswordLayout.error = null
    }

    /**
     * The confirmation error goes only once that field is non-empty and at least the minimum
     * length, so a shorter confirmation keeps its error.
     */
    fun clearPasswordError() {
        binding.apply {
            if (!confirmPasswordEditText.text.isNullOrEmpty() &&
                (confirmPasswordEditText.text?.length ?: 0) >= getMinPasswordLength()
            ) {
                confirmPasswordLayout.error = null
            }
        }
    }

    /**
     * With a minimum of 8, "secret12" in both fields and the box checked enables submit.
     * Unchecking the box or typing "Secret12" in one field disables it, because equals is
     * case-sensitive.
     */
    fun updateSubmitState() {
        binding.submitButton.isEnabled =
            isPasswordLengthMet() && binding.passwordEditText.text.toString()
                .equals(binding.confirmPasswordEditText.text.toString()) && binding.termsCheckbox.isChecked
    }

    /**
     * When true, the next onCreateAnimation returns slide_up and resets the flag, so that
     * animation plays once.
     */
    private var shouldAnimate: Boolean = false

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        return when (this.shouldAnimate) {
            true -> {
                shouldAnimate = false

                AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
            }
            false -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.passwordEditText.requestFocusDelayed()

        // The link handler reaches the fragment only through a WeakReference and does nothing once
        // get() returns null.
        with(WeakReference(this)) {
            linkify(binding.termsText,
                    binding.termsText.context.getString(R.string.terms_and_conditions),
                    R.color.currentPlatformColorLight,
                    false
            ) {
                get()?.let { fragment ->
                    fragment.openUrlService.openUrl(fragment.requireContext(), it)
                }
            }
        }

        // The handler is tied to the view lifecycle. Acknowledging the created account closes the
        // sign-up flow.
        getDialogManager().register(
                viewLifecycleOwner, mapOf(
                "dialog:sign_up_complete" to mapOf(
                DialogResponse.Button1 to {
                    // If a form is present and the host is ForcedSusiActivity, its navigator is
                    // told the user signed in. Otherwise the activity finishes. The lambda yields
                    // true then, and false when the arguments hold no form.
                    coordinator.run {
                        when (val form = navArgs.createAccountForm) {
                            is SusiContract.CreateAccount.Form -> {
                                (navigator.activity as? ForcedSusiActivity)?.navigator?.onSignedInChanged(true) ?: navigator.activity.finish()
                                true
                            }

                            else -> false
                        }
                    }
                }))
        )

        with(binding) {
            // Button clicks and Enter key-up events on the confirmation field share one throttle
            // window, so mixing the two still gives one submit per window.
            Observable.merge(
                submitButton.clicks(),
                ViewEventObservable(confirmPasswordEditText) { keyEvent: KeyEvent ->
                    keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP
                }
            ).throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            onNext = {
                                CreatePasswordActions(this@CreatePasswordFragment, 1)(it)
                            },).addTo(disposables)

            // Clears the password error on every edit, with no debounce, then recomputes the
            // button.
            passwordEditText.afterTextChangeEvents().subscribeBy(
                    onNext = {
                        passwordLayout.error = null
                        updateSubmitState()
                    },).addTo(disposables)

            // Unlike the password field, the confirmation field clears its error only through
            // clearPasswordError's length rule.
            confirmPasswordEditText.afterTextChangeEvents().subscribeBy(
                    onNext = {
                        clearPasswordError()
                        updateSubmitState()
                    },).addTo(disposables)

            CheckedChangeObservable(termsCheckbox, 2).subscribeBy(

                    onNext = { updateSubmitState() },
            ).addTo(disposables)

            // With a form present, the coordinator's navigator goes back with false. With no form,
            // the when matches nothing and no navigation happens.
            requireActivity().onBackPressedDispatcher.addBackCallback(viewLifecycleOwner, true) {
                coordinator.apply {
                    when (val form = navArgs.createAccountForm) {
                        is SusiContract.CreateAccount.Form -> navigator.back(
                                false)
                    }
                }
            }

            // Each sign-in state, from this view's lifecycle on, is passed to the error mapper
            // together with the dialog manager.
            loginViewModel.signInState.observe(viewLifecycleOwner) { state ->
                errorMapper.observeErrorMapper(state, getDialogManager())
            }
        }
    }

    companion object
}
