package shortcuts

/** The shortcut event that adds (publishes) a launcher shortcut. */
typealias PublishShortcut = app.ui.shortcuts.AddShortcut
