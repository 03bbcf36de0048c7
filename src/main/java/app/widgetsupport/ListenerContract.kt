package app.widgetsupport

/** ListenerContract (listeners) under the name its first-commit importers use. */
typealias ListenerContract = listeners.ListenerContract
