package app.dialogs

import v4.DialogManager

/** Dismisses whichever dialog [dialogManager] is showing. */
fun dismissCurrentDialog(dialogManager: DialogManager) {
    dialogManager.dismissDialogs()
}
