package app.util3

import v4.DialogManager

/** Dismisses the shared progress dialog ("dialog:progress") when it is the one shown. */
fun dismissProgressDialog(dialogManager: DialogManager) = dialogManager.dismissDialogs(listOf("dialog:progress"))

fun dismissProgress(dialogManager: DialogManager) = dismissProgressDialog(dialogManager)
