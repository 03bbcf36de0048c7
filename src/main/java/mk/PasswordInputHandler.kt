/*
 * Handles text changes of the two password fields on the create-password screen, chosen by kind.
 * The password branch sorts each change into empty, shorter than the minimum, or long enough; it
 * updates the hint, feeds the view model's passwordChanges stream and compares against the
 * confirmation field. Only a long enough password is pushed to that stream; the other cases push
 * an empty Optional. The confirmation branch only checks equality with the password field.
 */
package mk

import android.view.View
import colors.ColorHelper
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent as TextChange
import extensions.toOptional
import signup.LoginViewModelImpl
import travel.nornerio.app.R
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment
import viewbinding.CreatePasswordBinding
import java.util.Optional

// kind 0 handles the password field, any other kind the confirmation field
class PasswordInputHandler(
    private val fragment: CreatePasswordFragment,
    private val binding: CreatePasswordBinding,
    private val kind: Int
) : (TextChange) -> Unit {

    override fun invoke(textChange: TextChange) {
        when (kind) {
            0 -> {
                // Each change clears the field's error and refreshes the submit button before the
                // text is examined.
                fragment.binding.passwordLayout.error = null
                fragment.updateSubmitButton()
                val editable = textChange.editable
                val text = editable?.toString()
                if (text != null && text.length != 0) {
                    val length = editable?.toString()?.length ?: 0
                    // With a minimum of 8 and 5 characters typed, an empty Optional is pushed so
                    // no strength is reported, and the hint asks for 3 more.
                    if (length < fragment.getMinPasswordLength()) {
                        (fragment.viewModel as LoginViewModelImpl).passwordChanges.onNext(Optional.empty())
                        val enteredLength = editable.toString().length
                        val views = fragment.binding
                        views.passwordLayout.error = null
                        val hint = views.passwordHint
                        hint.visibility = View.VISIBLE
                        hint.setTextColor(ColorHelper.getColor(hint.context, R.color.dark_grey))
                        val missing = fragment.getMinPasswordLength() - enteredLength
                        hint.text = hint.context.resources.getQuantityString(
                            R.plurals.password_length_warning_x_characters_required,
                            missing,
                            missing
                        )
                    } else {
                        val currentLength = editable?.toString()?.length ?: 0
                        if (currentLength >= fragment.getMinPasswordLength()) {
                            // A long enough password clears the hint, is pushed to
                            // passwordChanges, then compared with the confirmation field.
                            fragment.binding.passwordHint.text = null
                            val viewModel = fragment.viewModel as LoginViewModelImpl
                            viewModel.passwordChanges.onNext(toOptional(editable.toString()))
                            val confirmEditText = binding.confirmPasswordEditText
                            if (editable?.toString() == confirmEditText.text.toString()) {
                                fragment.onPasswordsMatched()
                            } else {
                                val confirmText = confirmEditText.text
                                // A mismatch is flagged only once the confirmation field holds
                                // text, so an untouched confirmation field shows no error.
                                if (confirmText != null && confirmText.length > 0) {
                                    fragment.binding.confirmPasswordLayout.error =
                                        fragment.getString(R.string.password_same_warning)
                                } else {
                                    fragment.binding.confirmPasswordLayout.error = null
                                }
                            }
                        }
                    }
                } else {
                    (fragment.viewModel as LoginViewModelImpl).passwordChanges.onNext(Optional.empty())
                    // An empty field also pushes an empty Optional and shows the neutral gray
                    // hint, formatting the minimum itself through getString rather than the plural
                    // form.
                    val views = fragment.binding
                    views.passwordLayout.error = null
                    val hint = views.passwordHint
                    hint.visibility = View.VISIBLE
                    hint.setTextColor(ColorHelper.getColor(hint.context, R.color.gray_500))
                    val string = hint.context.getString(R.string.password_length_warning_x_characters_required)
                    hint.text = String.format(string, fragment.getMinPasswordLength())
                }
            }

            else -> {
                // A match needs equal, non-empty text; non-empty different text shows the warning,
                // and an empty field clears it.
                fragment.updateSubmitButton()
                val editable = textChange.editable
                if (editable.toString() == binding.passwordEditText.text.toString() &&
                    editable.toString().length > 0
                ) {
                    fragment.onPasswordsMatched()
                } else if (editable.toString().length > 0) {
                    fragment.binding.confirmPasswordLayout.error = fragment.getString(R.string.password_same_warning)
                } else {
                    fragment.binding.confirmPasswordLayout.error = null
                }
            }
        }
    }
}
