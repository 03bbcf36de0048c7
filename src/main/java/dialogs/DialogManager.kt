package dialogs

/** DialogManager under the name its importers use. */
typealias DialogManager = v4.DialogManager
