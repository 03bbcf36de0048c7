package intents

/** ContextHolder under the name its first-commit importers use. */
typealias IntentProvider = app.android.context.ContextHolder
