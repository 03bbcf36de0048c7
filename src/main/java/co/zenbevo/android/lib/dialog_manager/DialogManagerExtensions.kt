package co.zenbevo.android.lib.dialog_manager

import androidx.fragment.app.Fragment
import v4.DialogManager

/** The dialog manager lookups (Extensions.kt) in the static call form the wallet screen uses. */
object DialogManagerExtensions {
    /** The dialog manager of [fragment]'s activity (a DialogHost); throws when it has none. */
    @JvmStatic
    fun getDialogManager(fragment: Fragment): DialogManager = fragment.getDialogManager()
}
