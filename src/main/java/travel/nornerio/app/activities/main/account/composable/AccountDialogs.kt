package travel.nornerio.app.activities.main.account.composable

import android.content.Context
import app.compose.lambdas.DispatchingLambda
import v4.DialogManager

/**
 * Asks the user to confirm signing out (the "dialog:confirm_sign_out" dialog of DispatchingLambda
 * kind 7); the account screen signs out on its first button.
 */
fun DialogManager.showSignOutDialog(context: Context) {
    DispatchingLambda(context, 7, this).invoke()
}
