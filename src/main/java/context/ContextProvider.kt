package context

/** ContextHolder under the name its importers use. */
typealias ContextProvider = app.android.context.ContextHolder
