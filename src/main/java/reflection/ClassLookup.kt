package reflection

/** ClassResolver (an instance's runtime class, for log entries) under the name its importers use. */
typealias ClassLookup = app.util3.ClassResolver
