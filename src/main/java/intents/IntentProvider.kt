package intents

/** ContextHolder under the name its importers use. */
typealias IntentProvider = app.android.context.ContextHolder
