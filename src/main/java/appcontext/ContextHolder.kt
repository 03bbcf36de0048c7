package appcontext

/** ContextHolder under the name its first-commit importers use. */
typealias ContextHolder = app.android.context.ContextHolder
