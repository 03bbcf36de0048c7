package shortcuts

/** ShortcutsManager under the name its first-commit importers use. */
typealias ShortcutRegistry = shortcuts.ShortcutsManager
