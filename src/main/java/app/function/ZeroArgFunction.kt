package app.function

/** Kotlin's no-argument function (answering any value) under the name its importers use. */
typealias ZeroArgFunction = () -> Any?
