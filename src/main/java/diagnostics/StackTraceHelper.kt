package diagnostics

/** StackTraces under the name the create-password screen's actions use. */
typealias StackTraceHelper = diagnostics.StackTraces
