package co.zenbevo.android.lib.dialog_manager

// The default (only) DialogManager, as callers that cast to it name it.
internal typealias DefaultDialogManager = ZenbeVoDialogManager
