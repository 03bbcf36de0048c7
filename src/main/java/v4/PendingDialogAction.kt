package v4

import co.zenbevo.android.lib.dialog_manager.DialogKind

/** A dialog call queued by ZenbeVoDialogManager while its host is not resumed. */
sealed interface PendingDialogAction

class ShowDialogAction(val kind: DialogKind) : PendingDialogAction

object DismissDialogAction : PendingDialogAction
