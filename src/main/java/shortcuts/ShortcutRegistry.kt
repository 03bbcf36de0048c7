package shortcuts

/** ShortcutsManager under the name its importers use. */
typealias ShortcutRegistry = shortcuts.ShortcutsManager
