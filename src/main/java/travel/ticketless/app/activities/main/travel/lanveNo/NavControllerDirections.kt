package travel.ticketless.app.activities.main.travel.lanveNo

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialog
import travel.ticketless.app.R

/** The navigation graph's global actions. */
object NavControllerDirections {

    /** What showDialog's builder sets: string resources for the title, message and button. */
    class DialogArgs {
        @StringRes var titleRes: Int = 0
        @StringRes var messageRes: Int = 0
        @StringRes var positiveButtonRes: Int = android.R.string.ok
    }

    /**
     * Opens the app's dialog sheet (ZenbeVoDialog) with a one-button dialog whose texts are read
     * from [context]; a resource left at 0 is left out.
     */
    fun showDialog(context: Context, block: DialogArgs.() -> Unit): NavDirections {
        val args = DialogArgs().apply(block)
        val kind = DialogKind.Generic(
            id = "nav_dialog",
            title = args.titleRes.takeIf { it != 0 }?.let(context::getString),
            message = args.messageRes.takeIf { it != 0 }?.let(context::getString),
            primaryAction = DialogAction(DialogResponse.Button1, context.getString(args.positiveButtonRes))
        )
        return object : NavDirections {
            override val actionId: Int get() = R.id.action_global_showDialog
            override val arguments: Bundle
                get() = Bundle().apply { putParcelable(ZenbeVoDialog.DIALOG_STATE, kind) }
        }
    }
}
