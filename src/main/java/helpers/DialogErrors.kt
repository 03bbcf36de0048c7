package helpers

import android.content.Context
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import org.koin.core.context.GlobalContext
import travel.nornerio.app.R
import v4.DialogManager

/**
 * Shows the generic error dialog: the unknown-error text with one OK button. The texts come from
 * the application context that Koin was started with (as ErrorDialogHelper's dialogs do).
 */
fun DialogManager.showError() {
    val context = GlobalContext.get().get<Context>()
    show(
        DialogKind.Error(
            "dialog:error",
            context.getString(R.string.error_unknown),
            DialogAction(DialogResponse.Button1, context.getString(R.string.error_dialog_ok)),
        )
    )
}
