package app.diagnostics

/** The stack-trace helper (diagnostics.StackTraces) under the package its callers import. */
typealias StackTraces = diagnostics.StackTraces
