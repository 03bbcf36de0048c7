package app.semantics

/** The semantics property setters (role by number, content description) under the name their importers use. */
typealias SemanticsHelpers = semantics.SemanticsProperties
