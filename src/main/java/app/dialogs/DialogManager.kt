package app.dialogs

/** The app's dialog manager (v4.DialogManager), under the name its importer uses. */
typealias DialogManager = v4.DialogManager
