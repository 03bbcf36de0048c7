package reflection

/** ClassResolver (an instance's runtime class, for log entries) under the name its first-commit importers use. */
typealias ClassLookup = app.util3.ClassResolver
