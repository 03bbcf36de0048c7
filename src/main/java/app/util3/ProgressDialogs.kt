package app.util3

import v4.DialogManager

/** Dismisses the shared progress dialog ("dialog:progress") or the purchase bar's ("dialog:purchase_progress"), whichever is shown. */
fun dismissProgressDialog(dialogManager: DialogManager) = dialogManager.dismissDialogs(listOf("dialog:progress", "dialog:purchase_progress"))

fun dismissProgress(dialogManager: DialogManager) = dismissProgressDialog(dialogManager)
