package co.zenbevo.android.lib.dialog_manager

import androidx.fragment.app.Fragment
import v4.DialogManager

/** The dialog manager of the fragment's host activity, read as a property or called. */
val Fragment.dialogManager: DialogManager
    get() = getDialogManager()

fun Fragment.dialogManager(): DialogManager = getDialogManager()
