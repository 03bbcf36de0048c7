package dialogs

/** DialogManager under the name its first-commit importers use. */
typealias DialogManager = v4.DialogManager
