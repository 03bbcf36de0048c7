/*
 * Shows one error dialog: the title and OK label come from the context's string resources, then go
 * to the dialog manager.
 */
package dialogs

import android.content.Context
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import travel.nornerio.app.R
import v4.DialogManager

/** The generic "something went wrong" dialog, closed with OK (Button1). */
fun Context.showErrorDialog(dialogManager: DialogManager) {
    // The fixed id is the one dismissDialogs would match to close it.
    dialogManager.show(
        DialogKind.Error(
            "dialog:error_generic",
            getString(R.string.error_generic_title),
            DialogAction(DialogResponse.Button1, getString(R.string.ok))
        )
    )
}
