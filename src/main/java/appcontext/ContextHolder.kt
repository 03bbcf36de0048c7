package appcontext

/** ContextHolder under the name its importers use. */
typealias ContextHolder = app.android.context.ContextHolder
