package app.widgetsupport

/** ListenerContract (listeners) under the name its importers use. */
typealias ListenerContract = listeners.ListenerContract
