package iconapi

/** PeriodicTask under the name its first-commit importers use. */
typealias IconScheduler = app.icons2.PeriodicTask
