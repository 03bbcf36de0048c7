package shortcuts

/** The launcher-shortcuts handler (DispatchTask kind 12 maps its flag to the reservations shortcut). */
typealias ShortcutHandler = app.ui.shortcuts.PurchaseEventHandler
