/*
 * Runs the first sign-up step, where the user enters a first name, last name and email and then
 * moves on to the password step. Each field is checked after a pause in typing, which sets its
 * error text and end icon. The submit button's enabled state is recomputed on every edit, with no
 * wait. A submit can come from the button or from the Enter key on the email field. It re-checks
 * all three fields, marks each one that fails, and sends a trimmed form to the coordinator only
 * when all pass.
 */
package travel.ticketless.app.activities.susi.common.createAccount

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import susi.CreateAccountCoordinator
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.susi.common.SusiContract
import travel.ticketless.app.databinding.FragmentCreateAccountBinding
import util.ablCapitalize
import util.afterTextChangeEvents
import app.util2.clearActivityFocus
import com.jakewharton.rxbinding4.view.clicks
import viewevents.ViewEventObservable

/**
 * configManager supplies the debounce window used by every stream below, and coordinator takes the
 * finished form to the next step.
 */
class CreateAccountFragment(
    private val configManager: ComponentHolder, private val coordinator: CreateAccountCoordinator
) : BaseNornerioFragment(R.layout.fragment_create_account) {

    private val binding: FragmentCreateAccountBinding by fragmentBinding(FragmentCreateAccountBinding::bind)

    override fun onResume() {
        super.onResume()

        // Re-checks whatever text the fields already hold, so error and icon state matches that
        // text each time the screen resumes.
        binding.apply {
            validateFirstName(firstNameEditText.text.toString())
            validateLastName(lastNameEditText.text.toString())
            validateEmail(emailEditText.text.toString())
        }
    }

    /**
     * Empty text clears the error and hides the icon. Whitespace-only text such as "  " sets the
     * error and leaves the icon unchanged. Anything else clears the error and shows the icon.
     */
    fun validateFirstName(charSequence: String) {
        if (charSequence.isEmpty()) {
            clearFirstNameError()
        } else if (charSequence.isBlank()) {
            binding.firstNameLayout.error = getString(R.string.susi_account_first_name_error)
        } else {
            clearFirstNameError()
            binding.firstNameLayout.isEndIconVisible = true
        }
    }

    fun validateLastName(charSequence: String) {
        if (charSequence.isEmpty()) {
            clearLastNameError()
        } else if (charSequence.isBlank()) {
            binding.lastNameLayout.error = getString(R.string.susi_account_last_name_error)
        } else {
            clearLastNameError()
            binding.lastNameLayout.isEndIconVisible = true
        }
    }

    fun validateEmail(charSequence: String) {
        if (charSequence.isEmpty()) {
            clearEmailError()
        } else if (Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
            clearEmailError()
            binding.emailLayout.isEndIconVisible = true
        } else {
            binding.emailLayout.error = getString(R.string.susi_account_email_error)
        }
    }

    // The three inputs in form order (first name, last name, email), checked as they now stand
    // or with the text of a change event.
    fun validateFirstInput() = validateFirstName(binding.firstNameEditText.text.toString())

    fun validateSecondInput() = validateLastName(binding.lastNameEditText.text.toString())

    fun validateThirdInput() = validateEmail(binding.emailEditText.text.toString())

    fun onFirstInputChanged(text: String) = validateFirstName(text)

    fun onSecondInputChanged(text: String) = validateLastName(text)

    fun onThirdInputChanged(text: String) = validateEmail(text)

    companion object {
        /** Recomputes the submit button (and the end icons) from the three fields. */
        fun updateFormState(fragment: CreateAccountFragment) = fragment.updateSubmitButton()
    }

    /**
     * Each clear helper also hides the end icon, so a field shows its icon only when a later step
     * sets it again.
     */
    fun clearEmailError() {
        binding.emailLayout.error = null
        binding.emailLayout.isEndIconVisible = false
    }

    fun clearFirstNameError() {
        binding.firstNameLayout.error = null
        binding.firstNameLayout.isEndIconVisible = false
    }

    fun clearLastNameError() {
        binding.lastNameLayout.error = null
        binding.lastNameLayout.isEndIconVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // throttleFirst keeps the first click or Enter key in each debounce window and drops the
        // rest, so a double tap submits once. The timer runs on the computation scheduler, so
        // observeOn brings the result back to the main thread before any view is touched.
        binding.apply {
            // clicking the submit button
            submitButton.clicks()
                .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        submit()
                    },
                ).addTo(disposables)

            // submitting from the keyboard on the email field
            ViewEventObservable(emailEditText) { event: KeyEvent ->
                event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            }.throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        submit()
                    },
                ).addTo(disposables)

            // checks when editing firstname, lastname and email
            firstNameEditText.afterTextChangeEvents().doOnNext {
                // Runs before the debounce, so the button follows every keystroke while the error
                // text waits for a pause in typing.
                updateSubmitButton()
            }.debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = { validateFirstName(it.editable.toString()) }).addTo(disposables)

            lastNameEditText.afterTextChangeEvents().doOnNext {
                updateSubmitButton()
            }.debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        validateLastName(it.editable.toString())
                    }).addTo(disposables)

            emailEditText.afterTextChangeEvents().doOnNext {
                updateSubmitButton()
            }.debounce(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = { validateEmail(it.editable.toString()) }).addTo(disposables)
        }
    }

    private fun updateSubmitButton() {
        binding.apply {
            submitButton.isEnabled =
                    (firstNameEditText.text?.isNotBlank() == true) && (lastNameEditText.text?.isNotBlank() == true) && Patterns.EMAIL_ADDRESS.matcher(
                            emailEditText.text.toString()).matches()
            if (submitButton.isEnabled) {
                emailLayout.isEndIconVisible = true
                firstNameLayout.isEndIconVisible = true
                lastNameLayout.isEndIconVisible = true
            }
        }
    }

    /**
     * Checks again here because the Enter-key path reaches submit regardless of whether the button
     * is enabled.
     */
    fun submit() {
        binding.apply {
            val validFirstName = firstNameEditText.text?.isNotBlank()
            val validLastName = lastNameEditText.text?.isNotBlank()
            val validEmail = Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()

            // isNotBlank on nullable text gives a Boolean?, so null text neither sets an error nor
            // counts as valid.
            if (validFirstName == false) {
                firstNameLayout.error = getString(R.string.susi_account_first_name_error)
            }
            if (validLastName == false) {
                lastNameLayout.error = getString(R.string.susi_account_last_name_error)
            }
            if (!validEmail) {
                emailLayout.error = getString(R.string.susi_account_email_error)
            }
            // Errors are set on every failing field in one pass. Errors on valid fields are
            // cleared only when all three pass.
            if (validFirstName == true && validLastName == true && validEmail) {
                clearFirstNameError()
                clearLastNameError()
                clearEmailError()
                clearActivityFocus()

                // Both names go through ablCapitalize and then trim, while the email is only
                // trimmed.
                coordinator.navigateToCreatePassword(
                    form = SusiContract.CreateAccount.Form(
                        email = emailEditText.text.toString().trim(),
                        firstName = firstNameEditText.text.toString()
                            .ablCapitalize()
                            .trim(),
                        lastName = lastNameEditText.text.toString()
                            .ablCapitalize().trim()
                    )
                )
            }
        }
    }
}
