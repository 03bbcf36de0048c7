package context

/** ContextHolder under the name its first-commit importers use. */
typealias ContextProvider = app.android.context.ContextHolder
