package app.semantics

/** The semantics property setters (role by number, content description) under the name their first-commit importers use. */
typealias SemanticsHelpers = semantics.SemanticsProperties
