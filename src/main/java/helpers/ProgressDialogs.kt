package helpers

import v4.DialogManager

/** Dismisses the progress dialog that is shown: the generic one or the sign-up one ("dialog:sign_up_progress"). */
fun DialogManager.dismissProgressDialog() = dismissDialogs(listOf("dialog:progress", "dialog:sign_up_progress"))
