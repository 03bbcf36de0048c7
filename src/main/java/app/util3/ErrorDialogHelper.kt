package app.util3

import v4.DialogManager

/** The dialog manager's calls in the static form its callers use. */
object ErrorDialogHelper {
    /** Dismisses whatever dialog is shown. */
    @JvmStatic
    fun dismiss(dialogManager: DialogManager) = dialogManager.dismissDialogs()

    @JvmStatic
    fun dismissAll(dialogManager: DialogManager) = dialogManager.dismissDialogs()
}
