package app.createpassword

import android.content.Context
import app.di3.LoginComplete
import app.di3.LoginError
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import org.koin.core.context.GlobalContext
import susi.SignInInProgressState
import susi.SignInState
import susi.SusiErrorRules
import travel.nornerio.app.R
import v4.DialogManager

/** The create-password screen's error rules: the error it shows for a failed account call. */
class CreatePasswordHelper : SusiErrorRules() {

    /**
     * Turns a sign-up state into the screen's dialogs: progress while the account is created, the
     * "sign up complete" dialog (its button moves the flow on) with the user's first name, or the
     * error of a failed call. Other states show nothing. Texts come from the application context.
     * The dialog that follows the progress takes its place in the shown sheet (dismissing the progress
     * first would take the next dialog with it: the sheet is still shown until its dismissal runs).
     */
    fun observeErrorMapper(state: SignInState, dialogManager: DialogManager) {
        val context = GlobalContext.get().get<Context>()
        when (state) {
            is SignInInProgressState -> dialogManager.show(
                DialogKind.Progress("dialog:sign_up_progress", context.getString(R.string.sign_in_sign_up_progress), null)
            )
            is LoginComplete -> {
                dialogManager.show(
                    DialogKind.Generic(
                        "dialog:sign_up_complete",
                        context.getString(R.string.new_password_dialog_created_title),
                        String.format(context.getString(R.string.new_password_dialog_task_created), state.name),
                        DialogAction(DialogResponse.Button1, context.getString(R.string.error_dialog_ok)),
                    )
                )
            }
            is LoginError -> {
                dialogManager.show(
                    DialogKind.Error(
                        "dialog:sign_up_error",
                        context.getString(toErrorModel(state.error).messageRes),
                        DialogAction(DialogResponse.Button1, context.getString(R.string.error_dialog_ok)),
                    )
                )
            }
            else -> Unit
        }
    }
}
