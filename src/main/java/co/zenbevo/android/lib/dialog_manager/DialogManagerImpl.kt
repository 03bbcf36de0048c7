package co.zenbevo.android.lib.dialog_manager

/** The dialog manager under the name its importers use. */
internal typealias DialogManagerImpl = ZenbeVoDialogManager
