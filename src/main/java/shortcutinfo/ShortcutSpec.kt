package shortcutinfo

/** A launcher shortcut's description (id, label, icon, rank, intents). */
typealias ShortcutSpec = app.shortcut.ShortcutData
