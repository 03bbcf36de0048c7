/*
 * Reacts to the forgot-password screen's events, choosing one of four roles by the index fixed at
 * construction. The incoming value is cast to the type that role expects (Int, Unit, a text-change
 * event or a ResetPasswordState) and routed to the fragment. Indexes 0 and 1 both submit the
 * reset, index 2 checks the email field as it changes, and every other index turns a reset state
 * into a progress, completion or error dialog. The casts are unchecked, so each instance must only
 * receive values of its index's type, or a ClassCastException is thrown.
 */
package app.forgotpassword

import android.util.Patterns
import app.di3.ResetComplete
import app.di3.ResetInProgress
import app.di3.ResetPasswordState
import app.di3.SignInError
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.R
import travel.nornerio.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import app.util2.ErrorMessages
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * The fragment is read on every call for its binding, activity, strings, error mapper and dialog
 * manager, so it must outlive this action; one instance keeps the same role for its whole life
 * because index never changes.
 */
class ForgotPasswordAction(
    private val fragment: ForgotPasswordFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast only checks the type; the Int's value is ignored, so any Int submits
                // the reset.
                p1 as Int
                fragment.submitPasswordReset()
            }
            1 -> {
                // Here too only the type is checked, so each Unit emission submits once.
                p1 as Unit
                fragment.submitPasswordReset()
            }
            2 -> {
                p1 as TextViewTextChangeEvent
                val valueString = p1.text.toString()
                val isValidEmail = (Patterns.EMAIL_ADDRESS.matcher(valueString).matches() || valueString.isEmpty())

                // The two branches cover both outcomes, so the error is always either cleared or
                // set on each text change.
                when {
                    isValidEmail -> fragment.binding.emailLayout.error = null
                    !isValidEmail -> fragment.binding.emailLayout.error =
                        fragment.getString(R.string.validation_invalid_email_address)
                }
            }
            else -> {
                // Reached for any index other than 0, 1 and 2, including negative ones.
                p1 as ResetPasswordState
                when (p1) {
                    is ResetInProgress -> {
                        val activity = fragment.activity
                        // With no attached activity the state is dropped: no dialog is shown and
                        // it is not kept for later.
                        if (activity != null) {
                            // The manager is later cast to ZenbeVoDialogManager, which throws if
                            // another implementation is returned.
                            val dialogManager = fragment.getDialogManager()
                            val body = activity.getString(R.string.dialog_reset_password_progress_body)
                            val response = DialogResponse.Button1
                            val actionText = activity.getString(R.string.dialog_action_cancel)
                            val action = DialogAction(response, actionText)
                            // The string id names this dialog to the manager, and its single
                            // Cancel button reports Button1.
                            val progress = DialogKind.Progress("dialog:reset_password_progress", body, action)
                            (dialogManager as ZenbeVoDialogManager).show(progress)
                        }
                    }
                    is ResetComplete -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            val dialogManager = fragment.getDialogManager()
                            val title = activity.getString(R.string.dialog_title_done)
                            val body = activity.getString(R.string.dialog_reset_password_complete_body)
                            val response = DialogResponse.Button1
                            val actionText = activity.getString(R.string.dialog_action_return_to_sign_in)
                            val action = DialogAction(response, actionText)
                            // Unlike the progress and error dialogs, this one has a title as well
                            // as a body.
                            val generic =
                                DialogKind.Generic("dialog:reset_password_complete", title, body, action)
                            (dialogManager as ZenbeVoDialogManager).show(generic)
                        }
                    }
                    is SignInError -> {
                        val error = p1.error
                        val activity = fragment.activity
                        if (activity != null) {
                            val dialogManager = fragment.getDialogManager()
                            // The text comes from the resource id the fragment's errorMapper picks
                            // for this error, not from the error itself.
                            val message =
                                fragment.getString(fragment.errorMapper.mapError(error).messageRes)
                            val response = DialogResponse.Button1
                            val actionText = activity.getString(R.string.dialog_action_dismiss)
                            val action = DialogAction(response, actionText)
                            val errorDialog = DialogKind.Error("dialog:reset_password_error", message, action)
                            (dialogManager as ZenbeVoDialogManager).show(errorDialog)
                        }
                    }
                }
            }
        }
    }
}
